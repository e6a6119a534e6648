/*
 * Holds one pop-up's image, title, jump target and numeric type codes as read-only values.
 */
package com.torlavik.kaixinhezi.bean

data class OpenAppPopBean(

	val bannerType: Int,
	val imgUrl: String,
	val jumpType: Int,
	val jumpUrl: String,
	val title: String,
	val type: Int
)
