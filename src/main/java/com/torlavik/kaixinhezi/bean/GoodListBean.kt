/*
 * A listed good, priced exactly with BigDecimal; it can be Serializable because every field type
 * is serializable.
 */
package com.torlavik.kaixinhezi.bean

import java.io.Serializable
import java.math.BigDecimal

data class GoodListBean (
    val classifyIds: String,
    val coin: Int,
    val detailPicture: String,
    val id: Int,
    val mainPicture: String,
    val name: String,
    val status: Int,
    val price: BigDecimal
):Serializable
