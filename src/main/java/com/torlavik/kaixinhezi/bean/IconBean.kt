/*
 * Image URL and title plus a jump URL, typed by three integer codes.
 */
package com.torlavik.kaixinhezi.bean

data class IconBean(
    val bannerType: Int,
    val imgUrl: String,
    val jumpType: Int,
    val jumpUrl: String,
    val title: String,
    val type: Int
)
