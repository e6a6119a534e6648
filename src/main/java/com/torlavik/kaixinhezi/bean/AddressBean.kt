/*
 * Gson-mapped address record; each JSON key equals its property name.
 */
package com.torlavik.kaixinhezi.bean

import com.google.gson.annotations.SerializedName

/**
 * isDefault is an Int flag, not a Boolean, so callers compare its number.
 */
data class AddressBean(
    @SerializedName("address") val address: String,
    @SerializedName("area") val area: String,
    @SerializedName("city") val city: String,
    @SerializedName("id") val id: Int,
    @SerializedName("isDefault") val isDefault: Int,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("province") val province: String
)
