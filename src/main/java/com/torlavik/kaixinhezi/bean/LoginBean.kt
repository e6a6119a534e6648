/*
 * Login result of avatar, mobile, nickname and token strings, with snowId read as a Long so large
 * ids stay intact.
 */
package com.torlavik.kaixinhezi.bean

import com.google.gson.annotations.SerializedName

data class LoginBean (
    @SerializedName("avatar") val avatar : String,
    @SerializedName("mobile") val mobile : String,
    @SerializedName("nickName") val nickName : String,
    @SerializedName("snowId") val snowId : Long,
    @SerializedName("token") val token : String
)
