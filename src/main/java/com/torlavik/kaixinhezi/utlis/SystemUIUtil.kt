/*
 * Gives the status bar height in pixels for an activity, read through ImmersionBar.
 */
package com.torlavik.kaixinhezi.utlis

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

object SystemUIUtil {
    // 状态栏高度（px）
    fun getStatusBarHeight(activity: Activity): Int = ImmersionBar.getStatusBarHeight(activity)
}
