// Stand-in for X5's QbSdk (com.tencent.smtt.sdk): nothing is downloaded; init reports at once that the system WebView is used.
package com.tencent.smtt.sdk

import android.content.Context

object QbSdk {
    fun initX5Environment(context: Context, callback: PreInitCallback?) {
        callback?.onCoreInitFinished()
        callback?.onViewInitFinished(false)
    }

    interface PreInitCallback {
        fun onCoreInitFinished()

        /**
         * [isX5] is false: the X5 core is never loaded.
         */
        fun onViewInitFinished(isX5: Boolean)
    }
}
