/*
 * Holds a user's summary as Gson maps it from same-named JSON keys; coin is a BigDecimal so
 * fractional balances keep exact decimal values, and snowId needs Long range.
 */
package com.torlavik.kaixinhezi.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ObtainUserBean(
    @SerializedName("cardNum")
    val cardNum: Int,
    @SerializedName("coin")
    val coin: BigDecimal,
    @SerializedName("couponNum")
    val couponNum: Int,
    @SerializedName("nickName")
    val nickName: String,
    @SerializedName("snowId")
    val snowId: Long,
    @SerializedName("unReadMessageNum")
    val unReadMessageNum: Int, //未读消息数量
    @SerializedName("userGoodNum")
    val userGoodNum: Int  //商品数量
)
