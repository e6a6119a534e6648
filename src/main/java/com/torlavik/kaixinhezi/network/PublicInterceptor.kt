/*
 * OkHttp interceptor that adds channel, timestamp, device, version and token headers to each
 * request, plus a signature from HmacSha256Util.sign. The signed text joins the stored token, the
 * millisecond timestamp and the decoded bizContent field. That field is empty for multipart
 * uploads and for forms that carry only sign. After the call, the response body is read once and
 * checked for the login-invalid code. It is then rebuilt, so the converter further down the chain
 * can still read it.
 */
package com.torlavik.kaixinhezi.network

import android.content.Intent

import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.MyApplication
import com.torlavik.kaixinhezi.base.ErrorCode
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.utlis.AppSigning
import com.torlavik.kaixinhezi.utlis.AppUtils
import com.torlavik.kaixinhezi.utlis.GetChannelUtils
import com.torlavik.kaixinhezi.utlis.HmacSha256Util
import com.google.gson.Gson

import java.io.IOException
import java.net.URLDecoder
import java.util.HashMap

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 *    desc   : 公共请求拦截器
 */
class PublicInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        var body = ""
        // 上传文件的请求不参与签名
        if (chain.request().body is MultipartBody) {
        } else {
            // Any request that is not multipart must carry a FormBody. A missing body fails the !!
            // and any other body type fails the cast, so the request never goes out.
            val requestBody: FormBody = (chain.request().body as FormBody?)!!
            for (i in 0 until requestBody.size) {
                // Values are decoded first, so the signed text matches the string the caller
                // passed rather than its form-encoded form.
                val value = URLDecoder.decode(requestBody.encodedValue(i))
                // Only bizContent is kept. If the name occurs twice, the last value wins, and a
                // form with only sign leaves body empty.
                if (requestBody.encodedName(i) == "bizContent") body = value
            }
        }
            val token = UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN)
            val requestHeaderData: MutableMap<String, String?> = HashMap()
            val timestamp = System.currentTimeMillis().toString()
            requestHeaderData["x-wlj-channel"] = GetChannelUtils.getChannel()
            requestHeaderData["x-wlj-timestamp"] = timestamp
            requestHeaderData["x-wlj-device"] =
                AppSigning.getAndroidId(MyApplication.context).toString()
            requestHeaderData["x-wlj-version"] = AppUtils.getAppVersionName()
            requestHeaderData["x-wlj-token"] = token
            // Example: token "t1", timestamp "1000" and bizContent {"id":5} give the signed text
            // t11000{"id":5}.
            val toSign = "$token$timestamp$body"
            val signature = HmacSha256Util.sign(toSign)
            requestHeaderData["x-wlj-sign"] = signature
            // Null values are skipped because addHeader takes only non-null text, so a missing
            // token sends no x-wlj-token header.
            for (key in requestHeaderData.keys) {
                val value = requestHeaderData[key]
                if (value != null) {
                    builder.addHeader(key, value)
                }
            }
        val response = chain.proceed(builder.build())
        // A response body can be consumed only once, so its text is kept here and reused for both
        // the code check and the rebuilt body.
        val bodyText = response.body?.string()
        // An empty body or a page that is no JSON passes on unread, for the caller's converter to refuse.
        val parsed: GSBaseResponse<*>? =
            runCatching { Gson().fromJson(bodyText, GSBaseResponse::class.java) }.getOrNull()
        // When parsing fails, code becomes the text "null" and the login check below does not run.
        val code = parsed?.code.toString()
        // 登录失效，清除用户数据并跳转登录页
        if (code == ErrorCode.LOGIN_INVALID.code) {
            // Stored user data is wiped before the login screen opens, so the next request carries
            // no stale token. The response is still returned to the caller afterwards.
            UserMKHelper.clearAll()
            val intent = Intent(MyApplication.context, LoginWechatActivity::class.java)
            intent.putExtra("firstTimeEntering", true)
            // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK
            // drops the existing screens, so back navigation cannot return to them.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            MyApplication.context.startActivity(intent)
        }
        val type: MediaType = "application/json; charset=utf-8".toMediaType()
        // The consumed body is replaced with one holding the same text, always labelled as UTF-8
        // JSON whatever the server sent. A null body becomes an empty one.
        val resBody = (bodyText ?: "").toResponseBody(type)
        return response.newBuilder()
            .body(resBody)
            .build()
    }
}
