/*
 * Holds fixed settings returned unchanged by its getters: two host addresses, a debug flag that is
 * always false, an ad id and a build type.
 */
package com.torlavik.kaixinhezi.network

object AppConfig {

    val WEB_HOST_URL = "http://test-host.example/"


    fun getWebHostUrl(): String {
        return WEB_HOST_URL
    }

    fun getHostUrl(): String {
        return "http://com.oplus.pantanal/"
    }

    fun isDebug(): Boolean {
        return false
    }

    fun getAdId(): String {
        return "YOUR_AD_ID"
    }


    fun getBuildType(): String {
        return "release"
    }


}
