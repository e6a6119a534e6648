/*
 * Shows an information dialog in which both the close icon and the clickIdo control only dismiss
 * it. When isNull is true, onViewCreated swaps the background of vBack to an alternate image.
 */
package com.torlavik.kaixinhezi.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseDialogFragment
import com.torlavik.kaixinhezi.databinding.DialogRepeatCardInfoBinding
import com.calvodor.live_library.ext.setOnFastClickListener

/**
 * isNull is read only in onViewCreated, so changing it after the view is built has no effect until
 * the view is created again.
 */
class RepeatCardInfoDialog(var isNull:Boolean = false): BaseDialogFragment() {


    private lateinit var binding: DialogRepeatCardInfoBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRepeatCardInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imClose.setOnFastClickListener {
            dismiss()
        }
        binding.clickIdo.setOnFastClickListener {
            dismiss()
        }
        // When false, vBack keeps the background set in the layout.
        if(isNull){
            binding.vBack.setBackgroundResource(R.mipmap.pic_repeat_card_back_null)
        }
    }



}
