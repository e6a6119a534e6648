// Stand-in for Umeng's UMAuthUIControlClickListener (com.umeng.umverify.listener): clicks on the auth page, by code.
package com.umeng.umverify.listener

import android.content.Context

fun interface UMAuthUIControlClickListener {
    fun onClick(code: String, context: Context, jsonString: String?)
}
