// Stand-in for the QiYu customer-service SDK entry (com.qiyukf.unicorn.api.Unicorn): no chat opens; it keeps the user and the last service page asked for.
package com.qiyukf.unicorn.api

import android.content.Context
import com.qiyukf.nimlib.sdk.RequestCallback

/**
 * [user], [lastServiceTitle] and [lastServiceSource] are what the app last handed over;
 * tests read and reset them.
 */
object Unicorn {
    var user: YSFUserInfo? = null
    var lastServiceTitle: String? = null
    var lastServiceSource: ConsultSource? = null

    fun config(context: Context, appKey: String, options: YSFOptions, imageLoader: UnicornImageLoader) {}

    fun initSdk() {}

    fun setUserInfo(info: YSFUserInfo?) {
        user = info
    }

    /**
     * Keeps [info] and reports success.
     */
    fun setUserInfo(info: YSFUserInfo?, callback: RequestCallback<Void>) {
        user = info
        callback.onSuccess(null)
    }

    fun logout() {
        user = null
    }

    fun openServiceActivity(context: Context, title: String, source: ConsultSource) {
        lastServiceTitle = title
        lastServiceSource = source
    }
}
