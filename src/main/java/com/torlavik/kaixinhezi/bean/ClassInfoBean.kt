/*
 * Immutable value record of an icon, a name and three integer fields.
 */
package com.torlavik.kaixinhezi.bean

data class ClassInfoBean(
    val icon: String,
    val id: Int,
    val name: String,
    val status: Int,
    val type: Int,

    )
