/*
 * Gson fills this from JSON whose keys match the @SerializedName names exactly.
 */
package com.torlavik.kaixinhezi.bean

import com.google.gson.annotations.SerializedName

data class ExchangePaymentBean(
    @SerializedName("orderId")
    val orderId: Long,                  //订单号
    @SerializedName("payUrl")
    val payUrl: String                  //支付链接
)
