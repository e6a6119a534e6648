/*
 * Shows a dialog whose confirm button runs the callback given at construction and whose close
 * button dismisses it. The confirm handler does not dismiss the dialog itself, so whether it
 * closes after confirm depends on what the callback does.
 */
package com.torlavik.kaixinhezi.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torlavik.kaixinhezi.base.BaseDialogFragment
import com.torlavik.kaixinhezi.databinding.DialogRepeatLotteryBinding
import com.calvodor.live_library.ext.setOnFastClickListener

/**
 * The callback defaults to an empty lambda, so confirm does nothing unless a caller supplies one.
 */
class RepeatLotteryDialog(val callback:() -> Unit = {}): BaseDialogFragment() {

    private lateinit var binding: DialogRepeatLotteryBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false for attachToRoot leaves attaching the root view to the fragment machinery.
        binding = DialogRepeatLotteryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvConfirm.setOnFastClickListener {
            callback.invoke()
        }
        binding.imClose.setOnFastClickListener {
            dismiss()
        }
    }
}
