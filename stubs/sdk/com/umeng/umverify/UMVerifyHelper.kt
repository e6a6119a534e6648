// Stand-in for Umeng's one-click login helper (com.umeng.umverify.UMVerifyHelper): carrier login is not available here, so every token request fails.
package com.umeng.umverify

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.view.UMAuthRegisterViewConfig
import com.umeng.umverify.view.UMAuthUIConfig

/**
 * No auth page is shown. [getLoginToken] and [accelerateLoginPage] report failure code 600009
 * (the carrier cannot be told) on the main thread, after the caller returns.
 */
class UMVerifyHelper private constructor(private val tokenListener: UMTokenResultListener) {
    private val handler = Handler(Looper.getMainLooper())
    private var preLoginListener: UMPreLoginResultListener? = null

    fun setAuthUIConfig(config: UMAuthUIConfig) {}

    fun addAuthRegistViewConfig(name: String, config: UMAuthRegisterViewConfig) {}

    fun removeAuthRegisterViewConfig() {}

    fun removeAuthRegisterXmlConfig() {}

    fun setUIClickListener(listener: UMAuthUIControlClickListener) {}

    fun accelerateLoginPage(timeout: Int, listener: UMPreLoginResultListener) {
        preLoginListener = listener
        handler.post { preLoginListener?.onTokenFailed("", UNAVAILABLE) }
    }

    fun releasePreLoginResultListener() {
        preLoginListener = null
    }

    fun getLoginToken(context: Context, timeout: Int) {
        handler.post { tokenListener.onTokenFailed(UNAVAILABLE) }
    }

    fun closeAuthPageReturnBack(enable: Boolean) {}

    fun quitLoginPage() {}

    fun hideLoginLoading() {}

    companion object {
        private const val UNAVAILABLE = """{"code":"600009","msg":"无法判断运营商"}"""

        fun getInstance(context: Context, listener: UMTokenResultListener) = UMVerifyHelper(listener)
    }
}
