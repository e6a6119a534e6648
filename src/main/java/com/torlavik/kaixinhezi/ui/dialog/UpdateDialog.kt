package com.torlavik.kaixinhezi.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torlavik.common.action.AnimAction
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseDialog
import com.torlavik.kaixinhezi.databinding.UpdateDialogBinding

/**
 * 版本更新对话框
 */
class UpdateDialog {
    /**
     * The update button opens the download link in a browser; there is no in-app download, so
     * the progress part stays hidden. The close button cancels the dialog, which runs the
     * cancel listeners.
     */
    class Builder(context: Context) : BaseDialog.Builder(context) {
        private val binding = UpdateDialogBinding.inflate(LayoutInflater.from(context))
        private var downloadUrl: String? = null

        init {
            setContentView(binding.root)
            setAnimStyle(AnimAction.ANIM_SCALE)
            binding.llProgressBar.visibility = View.GONE
            setOnClickListener(R.id.tv_update_update, object : BaseDialog.OnClickListener<TextView> {
                override fun onClick(dialog: BaseDialog?, view: TextView) {
                    downloadUrl?.let {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                    }
                }
            })
            setOnClickListener(R.id.tv_update_close, object : BaseDialog.OnClickListener<ImageView> {
                override fun onClick(dialog: BaseDialog?, view: ImageView) {
                    dialog?.cancel()
                }
            })
        }

        fun setVersionName(name: CharSequence?): Builder {
            binding.tvUpdateName.text = name
            return this
        }

        /**
         * A forced update has no close button and cannot be cancelled.
         */
        fun setForceUpdate(force: Boolean): Builder {
            binding.tvUpdateClose.visibility = if (force) View.GONE else View.VISIBLE
            setCancelable(!force)
            setCanceledOnTouchOutside(!force)
            return this
        }

        fun setUpdateLog(text: CharSequence?): Builder {
            binding.tvUpdateDetails.text = text
            return this
        }

        fun setDownloadUrl(url: String?): Builder {
            downloadUrl = url
            return this
        }

        /**
         * Unused: the browser downloads the file, so there is nothing to check it against.
         */
        fun setFileMd5(md5: String?): Builder {
            return this
        }
    }
}
