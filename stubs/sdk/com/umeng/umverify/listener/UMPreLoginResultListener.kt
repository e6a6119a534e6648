// Stand-in for Umeng's UMPreLoginResultListener (com.umeng.umverify.listener): gets the result of the pre-login.
package com.umeng.umverify.listener

interface UMPreLoginResultListener {
    fun onTokenSuccess(vendor: String)

    fun onTokenFailed(vendor: String, ret: String)
}
