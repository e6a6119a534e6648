/*
 * Pairs a nickname and level with an item's name and image for one ranking row.
 */
package com.torlavik.kaixinhezi.bean

data class RankBean(
    val goodImg: String,
    val goodName: String,
    val level: Int,
    val nickName: String
)
