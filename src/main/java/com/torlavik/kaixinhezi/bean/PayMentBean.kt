/*
 * Describes one payment option; select is the only mutable field and starts as false.
 */
package com.torlavik.kaixinhezi.bean

data class PayMentBean(
    val id: Int,
    val method: String,
    val type: Int,
    val visibleName: String,
    var select: Boolean = false

)
