/*
 * Reward result parsed by Gson; cash and coin amounts use BigDecimal to keep exact decimals.
 */
package com.torlavik.kaixinhezi.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Only type, adPosition and status are mutable, so they can be set after parsing.
 */
data class AwardBean(
    @SerializedName("cashAmount") val cashAmount: BigDecimal = BigDecimal("0"),
    @SerializedName("exp") val exp: Int,
    @SerializedName("coinAmount") val coinAmount: BigDecimal = BigDecimal("0"),
    @SerializedName("adLogId") val adLogId: Long,
    val debris: Int,
    var type: Int = 0,
    var adPosition: Int = 0,
    var status: Int = 0,
)
