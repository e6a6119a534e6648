/*
 * Immutable record of one good, with integer id and level; price, coin and chance are kept as
 * strings.
 */
package com.torlavik.kaixinhezi.bean

data class BoxGood(
    val coin: String,
    val detailPicture: String,
    val goodId: Int,
    val level: Int,
    val mainPicture: String,
    val name: String,
    val price: String,
    val chance: String,
)
