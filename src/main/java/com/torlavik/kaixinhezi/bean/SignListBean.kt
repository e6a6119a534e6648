/*
 * Reports how many days have been signed and whether today is signed.
 */
package com.torlavik.kaixinhezi.bean

data class SignListBean(
    val signDays: Int,
    val todaySign: Boolean
)
