/*
 * Shows a dialog built around an image loaded from imgUrl. Tapping the image only closes the
 * dialog, while tapping tvLk closes it and then runs the caller's callback. onStart, which runs
 * once the dialog window exists, stretches the window to full width with wrap-content height and a
 * transparent background, so only the layout itself is visible.
 */
package com.torlavik.kaixinhezi.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.torlavik.kaixinhezi.base.BaseDialogFragment
import com.torlavik.kaixinhezi.databinding.DialogPayRetainBinding
import com.calvodor.live_library.ext.loadImage

/**
 * Both arguments have defaults, so with no arguments the image URL is an empty string and the
 * callback does nothing.
 */
class PayRetainDialog(val imgUrl:String = "",val callback: () -> Unit = {}): BaseDialogFragment() {


    private lateinit var binding: DialogPayRetainBinding


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.windowAnimations = 0
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPayRetainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imBack.loadImage(imgUrl)
        binding.imBack.setOnClickListener {
            dismiss()
        }
        binding.tvLk.setOnClickListener {
            dismiss()
            // Runs after dismiss has been requested, so the caller's action follows the close.
            callback.invoke()
        }
    }



}
