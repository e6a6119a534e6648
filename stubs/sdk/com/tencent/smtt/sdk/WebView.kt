// Stand-in for X5's WebView (com.tencent.smtt.sdk): Android's own WebView, whose Kotlin `settings` is the X5-shaped WebSettings.
package com.tencent.smtt.sdk

import android.content.Context
import android.util.AttributeSet

/**
 * From Kotlin, `settings` is the X5-shaped wrapper; `getSettings()` stays Android's WebSettings.
 */
class WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.webkit.WebView(context, attrs) {

    val settings: WebSettings
        @JvmName("getX5Settings") get() = WebSettings(getSettings())
}
