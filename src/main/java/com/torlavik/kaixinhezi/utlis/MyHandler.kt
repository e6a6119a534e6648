/*
 * Runs one Runnable once on the main thread after a one-second delay; the flag blocks further
 * posts until stopTask clears it.
 */
package com.torlavik.kaixinhezi.utlis

import android.os.Handler
import android.os.Looper

class MyHandler {
    private var isRunning = false
    private val handler = Handler(Looper.getMainLooper())

    fun startTask(taskRunnable: Runnable) {
        if (!isRunning) {
            isRunning = true
            handler.postDelayed(taskRunnable, 1000) // 延迟执行，这里为1秒
        }
    }

    fun stopTask(taskRunnable: Runnable) {
        handler.removeCallbacks(taskRunnable) // 移除指定任务
        isRunning = false
    }

}
