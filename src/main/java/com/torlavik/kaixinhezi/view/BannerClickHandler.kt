/*
 * Turns a tapped banner into navigation. When jumpType is 0, jumpUrl is read as a JSON command
 * that opens a native screen. When it is 1, jumpUrl opens in WebViewActivity, and any other value
 * only shows a toast. The constructor's type decides whether the web link carries the stored
 * access token and channel. Every path starts its activity from the context given at construction.
 */
package com.torlavik.kaixinhezi.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.bean.BannerBean
import com.torlavik.kaixinhezi.ui.activity.BlindBoxActivity
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.ui.webview.WebViewActivity
import com.torlavik.kaixinhezi.utlis.GetChannelUtils
import com.torlavik.kaixinhezi.utlis.ToastUtils
import org.json.JSONObject

class BannerClickHandler(private val context: Context, private val type: Int) {

    fun handleBannerClick(banner: BannerBean) {
        when (banner.jumpType) {
            0 -> handleJson(banner)
            1 -> handleWebView(banner)
            else -> ToastUtils.showToast("Invalid jumpType")
        }
    }

    private fun handleWebView(banner: BannerBean) {
        val bundle = Bundle()
        // With type 1, a jumpUrl such as ".../page?a=1" gets "&token=…&channel=…" appended, while
        // ".../page" gets "?token=…&channel=…". Any other type passes the URL unchanged.
        val url = if (type == 1) {
            val url =
                banner.jumpUrl + (if (banner.jumpUrl.contains("?")) "&" else "?") + "token=" + UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN)+ "&channel=" + GetChannelUtils.getChannel()
            // 日志中不输出 token
            Log.d("TAG", "handleBannerClick: ${banner.jumpUrl}")
            url
        } else {
            banner.jumpUrl
        }
        // WebViewActivity reads these two extras under the keys "url" and "title".
        bundle.putString("url", url)
        bundle.putString("title", banner.title)
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun handleJson(banner: BannerBean) {
        try {
            // jumpUrl must be a JSON object with a "type" field. Malformed JSON or a missing type
            // throws, is only logged in the catch, and opens nothing.
            val jsonObject = JSONObject(banner.jumpUrl)
            val target = jsonObject.getString("type")
            val value = jsonObject.optString("value")

            // A type other than "0" or "1" does nothing.
            when (target) {
                "0" -> {
                    val intent = Intent().apply {
                        setClass(context, BlindBoxActivity::class.java)
                        // value must parse as an Int. An empty or non-numeric value throws
                        // NumberFormatException, which the catch swallows.
                        putExtra("shopId", value.toInt())
                    }
                    context.startActivity(intent)
                }

                "1" -> {
                    val intent = Intent()
                    intent.setClass(context, LoginWechatActivity::class.java)
                    context.startActivity(intent)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("TAG", "handleBannerClick: $e")
        }
    }
}
