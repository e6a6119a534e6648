package com.torlavik.kaixinhezi.utlis

/**
 * Screen size in px, from the application's display metrics (Utils.init must have run).
 */
object ScreenUtils {
    fun getScreenWidth(): Int = Utils.app.resources.displayMetrics.widthPixels

    fun getScreenHeight(): Int = Utils.app.resources.displayMetrics.heightPixels
}
