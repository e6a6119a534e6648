/*
 * Holds NoteiceBean items in one process-wide first-in, first-out queue. dequeue takes from the
 * head and returns null once it is empty.
 */
package com.torlavik.kaixinhezi.utlis

import com.torlavik.kaixinhezi.bean.NoteiceBean
import java.util.LinkedList
import java.util.Queue

object MessageQueue {
    private val queue: Queue<NoteiceBean> = LinkedList<NoteiceBean>()
    fun enqueue(bean: NoteiceBean) {
        queue.offer(bean)
    }
    fun addAllQueue(beans:List<NoteiceBean>){
        queue.addAll(beans)
    }
    fun dequeue(): NoteiceBean? {
        return queue.poll()
    }
    fun isEmpty(): Boolean {
        return queue.isEmpty()
    }
}
