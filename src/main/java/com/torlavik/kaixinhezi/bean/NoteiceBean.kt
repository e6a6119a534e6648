package com.torlavik.kaixinhezi.bean

//公告信息
data class NoteiceBean(
    val goodImg: String,
    val goodName: String,
    val level: Int,
    val nickName: String
)
