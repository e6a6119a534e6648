/*
 * Shows a sign-in popup whose button label and background come from the two constructor flags,
 * then replaces the picture and possibly the background with data from a view model. The button
 * calls onSign only when today's sign-in is not yet done, and dismisses the dialog in every case.
 * After the view is created, getSignImg is requested and its LiveData result is applied whenever
 * it arrives.
 */
package com.torlavik.kaixinhezi.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseDialogFragment
import com.torlavik.kaixinhezi.databinding.DialogSignBinding
import com.torlavik.kaixinhezi.ui.model.ToolViewModel
import com.calvodor.live_library.ext.loadImage
import com.calvodor.live_library.ext.setOnFastClickListener

class SignDialog(
    var isTodaySign: Boolean = false,
    var isLq: Boolean = false,
    val onSign: () -> Unit = {}
) :
    BaseDialogFragment() {

    private lateinit var binding: DialogSignBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSignBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imClose.setOnFastClickListener {
            dismiss()
        }
        // The label set here is overwritten below when isLq is true, so isLq decides the final
        // text.
        binding.tvLjqd.text = if (isTodaySign) "今日已签" else "立即签到"
        binding.tvLjqd.setOnFastClickListener {
            if (!isTodaySign) {
                onSign.invoke()
                dismiss()
            }else{
                dismiss()
            }
        }
        if (isLq){
            binding.imBack.setImageResource(R.mipmap.icon_sign_back_mix)
            binding.tvLjqd.text="立即领取"
        }

        // ViewModelProvider(this) scopes the view model to this dialog, and the observer is tied
        // to the dialog's lifecycle.
        ViewModelProvider(this)[ToolViewModel::class.java].apply {
            getSignImg()

            getSignImgLiveData.observe(this@SignDialog) {
                // Only popType 1 swaps in a big background, chosen by isLq; any other value keeps
                // the background set above, while popImg is always loaded.
                if (it.popType == 1){
                    if (isLq){
                        binding.imBack.setImageResource(R.mipmap.icon_sign_back_big)
                    }else{
                        binding.imBack.setImageResource(R.mipmap.pic_sign_back_big)
                    }
                }
                binding.imSign.loadImage(it.popImg)
            }
        }
    }

}
