/*
 * Holds one JSON record that Gson fills by matching each field to its SerializedName key.
 */
package com.torlavik.kaixinhezi.bean

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null Strings except updateVersionNo, which Gson reads as an Int.
 */
data class VersionBean(
    @SerializedName("channelName")
    val channelName: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("downloadLink")
    val downloadLink: String,
    @SerializedName("iteratedVersionNo")
    val iteratedVersionNo: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("updateVersionNo")
    val updateVersionNo: Int,
    @SerializedName("versionName")
    val versionName: String
)
