// Stand-in for Umeng's UMTokenResultListener (com.umeng.umverify.listener): gets the login token result as JSON.
package com.umeng.umverify.listener

interface UMTokenResultListener {
    fun onTokenSuccess(ret: String)

    fun onTokenFailed(ret: String)
}
