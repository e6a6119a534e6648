/*
 * Holds a pop-up image address together with its numeric type code.
 */
package com.torlavik.kaixinhezi.bean

data class SignImgBean(
    val popImg: String,
    val popType: Int

)
