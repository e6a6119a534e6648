/*
 * Immutable set of configuration values, each held as a non-null string with no default, so
 * constructing one needs all eleven.
 */
package com.torlavik.kaixinhezi.bean

data class ConfigData(
    //广告配置
    val ad_switch_config:String,
    val chaquanping:String,
    val chaquanpingdoudi:String,

    val doudi:String,

    val jilishiping:String,
    val jilishipingdoudi:String,
    val kaiping:String,
    val kaipingdoudi:String,

    //推送权限设置
    val tongzhiquanxian:String,


    val xinxiliu:String,
    val xinxiliudoudi:String,
)
