/*
 * Plain data holder for one box's detail, nesting BoxGood and Lottery lists alongside its texts,
 * images, prices and pay popup settings.
 */
package com.torlavik.kaixinhezi.bean

data class DetailInfoBean(
    val activityContent: String,
    val boxDesc: String,
    val boxGoodList: List<BoxGood>,
    val boxName: String,
    val classify: String,
    val homeActivityIcon: String,
    val homePageImg: String,
    val id: Int,
    val lotteryList: List<Lottery>,
    val maxBuy: Int,
    val nameBigImg: String,
    val popularGoods: Int,
    val realPrice: Int,
    val specialEventsChart: String,
    val payPop: String,
    val payPopStatus:Int
)
