package com.torlavik.kaixinhezi.utlis

import android.os.Handler
import android.os.Looper

/**
 * 倒计时：on the main thread, countBacking(seconds), countBacking(seconds - 1) … countBacking(1)
 * one second apart, then finish() a second after the last. Starting again drops a running count.
 */
class CountBackUtils {
    private val handler = Handler(Looper.getMainLooper())

    fun countBack(seconds: Long, callback: Callback) {
        handler.removeCallbacksAndMessages(null)
        tick(seconds, callback)
    }

    private fun tick(remaining: Long, callback: Callback) {
        if (remaining <= 0) {
            callback.finish()
            return
        }
        callback.countBacking(remaining)
        handler.postDelayed({ tick(remaining - 1, callback) }, 1000)
    }

    interface Callback {
        fun countBacking(time: Long)
        fun finish()
    }
}
