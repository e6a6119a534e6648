package com.torlavik.kaixinhezi.bean

import java.io.Serializable

/**
 * realPrice is held as text, not a number; property names double as JSON keys. Serializable lets
 * a box travel in a fragment's arguments.
 */
data class BoxBean(
    val activityContent: String,
    val boxDesc: String,
    val boxName: String,
    val bubbleImg: List<String>,
    val classify: String,
    val homeActivityIcon: String,
    val homePageImg: String,
    val id: Int,
    val maxBuy: Int,
    val nameBigImg: String,
    val popularGoods: Int,
    val realPrice: String,
    val specialEventsChart: String,
) : Serializable
