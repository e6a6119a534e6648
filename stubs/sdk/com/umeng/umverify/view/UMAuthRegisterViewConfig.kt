// Stand-in for Umeng's UMAuthRegisterViewConfig (com.umeng.umverify.view): a custom view for the auth page, which is never shown here.
package com.umeng.umverify.view

import android.content.Context

class UMAuthRegisterViewConfig private constructor() {
    fun interface AuthRegisterCallback {
        fun onClick(context: Context)
    }

    class Builder {
        fun setRootViewId(id: Int) = this

        fun setCustomInterface(callback: AuthRegisterCallback) = this

        fun build() = UMAuthRegisterViewConfig()
    }
}
