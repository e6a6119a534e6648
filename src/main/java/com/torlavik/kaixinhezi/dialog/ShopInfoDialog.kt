/*
 * Shows a bottom dialog that loads imgUrl into an embedded web view from the com.tencent.smtt.sdk
 * package. onStart sizes, animates and clears the window background once the dialog exists.
 * onCreateView inflates the layout, wires the close button, configures the web view settings and
 * then loads the page.
 */
package com.torlavik.kaixinhezi.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseDialogFragment
import com.torlavik.kaixinhezi.databinding.DialogShopInfoBinding
import com.tencent.smtt.sdk.WebSettings

class ShopInfoDialog(var imgUrl: String = "") : BaseDialogFragment() {
    private lateinit var binding: DialogShopInfoBinding

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes.windowAnimations = R.style.DialogAnimation
            attributes.gravity = Gravity.BOTTOM
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isCancelable = true
        binding = DialogShopInfoBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
        binding.imGb.setOnClickListener {
            dismiss()
        }
        // All settings are applied before loadUrl so that the first load already uses them.
        val settings = binding.ivDetailDiagram.getSettings()
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        // Together with loadWithOverviewMode, this makes the page lay out at its own viewport
        // width and start zoomed out to fit the view.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false)
        settings.setBuiltInZoomControls(true)
        settings.setDisplayZoomControls(false)
        // A cached copy is used whenever one exists, even if expired, and the network is used only
        // when nothing is cached.
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings.databaseEnabled = true
        //开启 DOM storage API 功能
        settings.domStorageEnabled = true

        binding.ivDetailDiagram.loadUrl(imgUrl)
        return binding.root
    }


}
