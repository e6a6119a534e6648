package com.torlavik.kaixinhezi.base

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.torlavik.kaixinhezi.R

/**
 * 基础对话框，由 Builder 配置内容、动画和点击事件后创建
 */
class BaseDialog(context: Context) : Dialog(context, R.style.BaseDialogTheme) {

    interface OnClickListener<V : View> {
        fun onClick(dialog: BaseDialog?, view: V)
    }

    interface OnCancelListener {
        fun onCancel(dialog: BaseDialog)
    }

    /**
     * Views are looked up in the content view as soon as it is set, so setText and
     * setOnClickListener must come after setContentView. The dialog itself is created on the
     * first create() or show(), and later settings do not change it.
     */
    open class Builder(protected val context: Context) {
        private var dialog: BaseDialog? = null
        private var contentView: View? = null
        private var animStyle = 0
        private var canceledOnTouchOutside = true
        private var cancelable = true
        private var backgroundDimEnabled = true
        private val cancelListeners = ArrayList<OnCancelListener>()

        val isShowing: Boolean
            get() = dialog?.isShowing == true

        fun setContentView(@LayoutRes id: Int): Builder {
            return setContentView(LayoutInflater.from(context).inflate(id, null))
        }

        fun setContentView(view: View): Builder {
            contentView = view
            return this
        }

        fun setAnimStyle(@StyleRes id: Int): Builder {
            animStyle = id
            return this
        }

        fun setCanceledOnTouchOutside(cancel: Boolean): Builder {
            canceledOnTouchOutside = cancel
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setBackgroundDimEnabled(enabled: Boolean): Builder {
            backgroundDimEnabled = enabled
            return this
        }

        fun setText(@IdRes id: Int, text: CharSequence?): Builder {
            findViewById<TextView>(id)?.text = text
            return this
        }

        /**
         * The listener gets the dialog (null if it was never created) and the clicked view; it
         * must dismiss the dialog itself.
         */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> setOnClickListener(@IdRes id: Int, listener: OnClickListener<V>): Builder {
            findViewById<View>(id)?.setOnClickListener { listener.onClick(dialog, it as V) }
            return this
        }

        /**
         * Listeners run when the dialog is cancelled (back key, outside touch or cancel()), not
         * when it is dismissed.
         */
        fun addOnCancelListener(listener: OnCancelListener): Builder {
            cancelListeners.add(listener)
            return this
        }

        fun create(): BaseDialog {
            dialog?.let { return it }
            val created = BaseDialog(context)
            contentView?.let { created.setContentView(it) }
            created.setCancelable(cancelable)
            created.setCanceledOnTouchOutside(canceledOnTouchOutside)
            created.setOnCancelListener { cancelListeners.forEach { listener -> listener.onCancel(created) } }
            created.window?.let {
                if (animStyle != 0) it.setWindowAnimations(animStyle)
                if (!backgroundDimEnabled) it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            dialog = created
            return created
        }

        fun show() {
            create().show()
        }

        fun dismiss() {
            dialog?.dismiss()
        }

        fun <V : View> findViewById(@IdRes id: Int): V? = contentView?.findViewById(id)

        fun getString(@StringRes id: Int): String = context.getString(id)
    }
}
