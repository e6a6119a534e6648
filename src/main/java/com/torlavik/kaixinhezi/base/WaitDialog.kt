/*
 * Builds a non-cancellable, undimmed waiting dialog from the wait_dialog layout, with a message
 * line that null hides.
 */
package com.torlavik.kaixinhezi.base

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.torlavik.kaixinhezi.R

/**
 * @Description 等待对话框
 */
class WaitDialog {
    class Builder(context: Context) : BaseDialog.Builder(context) {
        /**
         * Resolved lazily, after init has set the content view, so the lookup can find it.
         */
        private val messageView by lazy { findViewById<TextView>(R.id.tv_wait_message) }

        init {
            setContentView(R.layout.wait_dialog)
            setAnimStyle(android.R.style.Animation_Toast)
            setBackgroundDimEnabled(false)
            setCancelable(false)
        }

        fun setMessage(@StringRes id: Int): Builder? {
            return setMessage(getString(id))
        }

        fun setMessage(text: CharSequence?): Builder? {
            messageView?.setText(text)
            // Null collapses the line with GONE; other text shows it.
            messageView?.visibility = if (text == null) View.GONE else View.VISIBLE
            return this
        }
    }
}
