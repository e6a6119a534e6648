package com.torlavik.kaixinhezi.bean

/**
 * 存储购买开箱的bean
 */
data class BuyResultBean(
    val goodId: Int,
    val goodLevel: Int,
    val goodName: String,
    val goodPicture: String,
    val totalLotteryNum: Int,
)
