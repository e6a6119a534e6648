/*
 * Exposes three methods to page scripts through the WebView JavaScript bridge. Each either opens a
 * native screen or posts "killWeb" on LiveEventBus, which WebViewActivity observes in order to
 * finish itself.
 */
package com.torlavik.kaixinhezi.ui.webview

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import com.torlavik.kaixinhezi.ui.activity.BlindBoxActivity
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.jeremyliao.liveeventbus.LiveEventBus

class WebAppInterface(private val context: Context) {
    @JavascriptInterface
    fun jumpLogin(message: String) {
        context.startActivity(Intent(context, LoginWechatActivity::class.java))
    }

    @JavascriptInterface
    fun jumpHome(message: String) {
        LiveEventBus.get<Any>("killWeb").post("1")
    }

    @JavascriptInterface
    fun jumpBlindBoxDetails(message: String) {
        val intent = Intent(context, BlindBoxActivity::class.java)
        // message must be a decimal integer string, because toInt() throws NumberFormatException
        // before any screen opens.
        intent.putExtra("shopId",message.toInt())
        context.startActivity(intent)
        // Posted after startActivity so the web screen closes once the blind box screen has been
        // launched.
        LiveEventBus.get<Any>("killWeb").post("1")
    }
}
