/*
 * Immutable card record holding a Long id, times as strings and integer codes.
 */
package com.torlavik.kaixinhezi.bean

data class CardBean(
    val cardSnowId: Long,
    val cardType: Int,
    val expireTime: String,
    val sendTime: String,
    val status: Int,
)
