package com.torlavik.kaixinhezi.utlis

import android.content.Context
import android.content.Intent
import android.net.Uri

object AppUtils {
    /**
     * Empty when the version name cannot be read, so it can go straight into request maps.
     */
    fun getAppVersionName(): String = UtilsApp.getVersionName().orEmpty()

    /**
     * True when some app handles Alipay's alipays:// scheme.
     */
    fun checkAliPayInstalled(context: Context): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
            .resolveActivity(context.packageManager) != null
}
