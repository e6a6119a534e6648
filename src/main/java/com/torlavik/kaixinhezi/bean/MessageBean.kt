/*
 * Holds one message as Gson maps it from JSON, each field reading the key of the same name.
 */
package com.torlavik.kaixinhezi.bean

import com.google.gson.annotations.SerializedName

data class MessageBean(
    @SerializedName("content")
    val content: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("readStatus")
    val readStatus: Int,
    @SerializedName("title")
    val title: String
)
