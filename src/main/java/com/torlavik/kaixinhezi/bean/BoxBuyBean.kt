/*
 * Result of buying a box: order id and payment URL, keyed by property names.
 */
package com.torlavik.kaixinhezi.bean

data class BoxBuyBean(
    val orderId: Long,
    val payUrl: String,
)
