// Stand-in for QiYu's EventProcessFactory (com.qiyukf.unicorn.api.event): gives the handler of an SDK event type, or null.
package com.qiyukf.unicorn.api.event

fun interface EventProcessFactory {
    fun eventOf(eventType: Int): Any?
}
