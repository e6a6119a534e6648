/*
 * Describes one tool entry: an image resource, a title, and coupon and unread counts.
 */
package com.torlavik.kaixinhezi.bean

data class ToolItem(
    val id: Int,
    val imageResId: Int,
    val title: String,
    val couponNum: Int,
    val unReadMessageNum: Int
)
