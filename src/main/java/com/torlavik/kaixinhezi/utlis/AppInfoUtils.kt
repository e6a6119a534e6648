/*
 * Reads the app's own identity from a Context: package name, manifest label and version code, plus
 * the device model through UtilsApp.
 */
package com.torlavik.kaixinhezi.utlis

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppInfoUtils {
    fun getAppPackageName(context: Context): String = context.packageName

    /**
     * loadLabel returns the manifest label and falls back to the package name when no label is
     * set.
     */
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * Compared with the server's updateVersionNo to decide whether an update is offered.
     */
    fun getAppVersionCode(context: Context): Int =
        PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        ).toInt()

    fun getDeviceModel(): String = UtilsApp.getSystemModel()
}
