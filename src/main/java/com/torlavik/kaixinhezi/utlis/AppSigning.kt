package com.torlavik.kaixinhezi.utlis

import android.content.Context
import android.os.Build
import android.provider.Settings

object AppSigning {
    /**
     * An empty string when the device has no Android ID.
     */
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getPhoneBrand(): String = Build.BRAND
}
