/*
 * Advances a ViewPager2 one page at a time on the main thread while auto-scroll is enabled,
 * wrapping to the first page; each run re-posts itself after the current interval.
 */
package com.torlavik.kaixinhezi.utlis

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2

class ViewPager2AutoScroll(private val viewPager2: ViewPager2){
    private var isAutoScrollEnabled = false
    private val handler = Handler(Looper.getMainLooper())
    private var interval = DEFAULT_INTERVAL

    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            // Modulo wraps the last page back to 0, e.g. item 4 of 5 becomes 0; a null adapter
            // throws here.
            viewPager2.currentItem = (viewPager2.currentItem + 1) % viewPager2.adapter?.itemCount!!
            startAutoScroll()
        }
    }
    fun startAutoScroll() {
        if (!isAutoScrollEnabled) return
        handler.postDelayed(autoScrollRunnable, interval)
    }

    fun stopAutoScroll() {
        handler.removeCallbacks(autoScrollRunnable)
    }
    fun setAutoScrollEnabled(enabled: Boolean) {
        isAutoScrollEnabled = enabled
        if (enabled) startAutoScroll() else stopAutoScroll()
    }
    fun setInterval(interval: Long) {
        this.interval = interval
    }
    companion object {
        private const val DEFAULT_INTERVAL = 3000L
    }
}
