/*
 * Holds one draw option; only select can change, and it starts unselected.
 */
package com.torlavik.kaixinhezi.bean

data class Lottery(
    val boxId: Int,
    val drawsNum: Int,
    val id: Int,
    val name: String,
    val price: String,
    val status: Int,
    var select:Boolean=false
)
