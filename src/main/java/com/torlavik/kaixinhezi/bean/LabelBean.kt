/*
 * Label, package name and size strings; icon alone may be null and needs checking.
 */
package com.torlavik.kaixinhezi.bean

import com.google.gson.annotations.SerializedName

data class LabelBean (
    @SerializedName("label") val label : String,
    @SerializedName("packageName") val packageName : String,
    @SerializedName("icon") val icon : String?,
    @SerializedName("size") val size : String
)
