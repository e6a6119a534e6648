/*
 * Banner entry with image, title and jump target; property names act as JSON keys.
 */
package com.torlavik.kaixinhezi.bean

data class BannerBean(
    val bannerType: Int,
    val imgUrl: String,
    val jumpType: Int,
    val jumpUrl: String,
    val title: String,
    val type: Int,
)
