/*
 * Holds ten string settings read from JSON; Gson binds each property to the key named in its
 * @SerializedName, so a property can be renamed in Kotlin without changing the key it reads.
 */
package com.torlavik.kaixinhezi.bean

import com.google.gson.annotations.SerializedName

data class GetCodeBean(
    @SerializedName("ad_switch_config") val adSwitchConfig: String,
    @SerializedName("chaquanping") val chaquanping: String,
    @SerializedName("chaquanpingdoudi") val chaquanpingdoudi: String,
    @SerializedName("jilishiping") val jilishiping: String,
    @SerializedName("jilishipingdoudi") val jilishipingdoudi: String,
    @SerializedName("kaiping") val kaiping: String,
    @SerializedName("kaipingdoudi") val kaipingdoudi: String,
    @SerializedName("tongzhiquanxian") val tongzhiquanxian: String,
    @SerializedName("xinxiliu") val xinxiliu: String,
    @SerializedName("xinxiliudoudi") val xinxiliudoudi: String
)
