// Stand-in for the Umeng wrapper com.hjq.umeng.UmengClient: no outside service, so the device OAID is empty.
package com.hjq.umeng

import android.content.Context

object UmengClient {
    /**
     * Calls [callback] at once with the device OAID.
     */
    fun init(context: Context, logEnable: Boolean, channel: String?, callback: (oaid: String) -> Unit) {
        callback(getDeviceOaid())
    }

    fun getDeviceOaid(): String = ""
}
