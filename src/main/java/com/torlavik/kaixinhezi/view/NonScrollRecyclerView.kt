/*
 * A RecyclerView whose touch scrolling is off by default and is switched on or off with
 * setScrollEnabled.
 */
package com.torlavik.kaixinhezi.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class NonScrollRecyclerView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var isScrollEnabled: Boolean = false

    fun setScrollEnabled(enabled: Boolean) {
        isScrollEnabled = enabled
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // When disabled, super is never called and false is returned, so the list neither scrolls
        // nor consumes the gesture. onInterceptTouchEvent below likewise never takes touches from
        // children.
        return isScrollEnabled && super.onTouchEvent(e)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return isScrollEnabled && super.onInterceptTouchEvent(e)
    }
}
