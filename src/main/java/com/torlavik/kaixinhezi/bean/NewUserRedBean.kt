/*
 * Holds one reward record; prices and times stay as strings, so callers must parse them before
 * comparing.
 */
package com.torlavik.kaixinhezi.bean

data class NewUserRedBean(
    val createTime: String,
    val expireTime: String,
    val faceValue: String,
    val id: Int,
    val minUsePrice: String,
    val receiveStatus: Int,
    val rewardName: String,
    val useTime: String,
    val boxName: String,
    val boxIds: String
)
