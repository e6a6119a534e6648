/*
 * A dialog fragment that asks MainViewModel for a popup, then shows its image or closes itself
 * when the image URL is empty. getOpenAppPop is called before the LiveData observer is attached,
 * and the observer, not the call, updates the view. Tapping the image passes the response data to
 * BannerClickHandler, and the close button dismisses the dialog.
 */
package com.torlavik.kaixinhezi.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torlavik.kaixinhezi.base.BaseDialogFragment
import com.torlavik.kaixinhezi.databinding.DialogActivityBinding
import com.torlavik.kaixinhezi.ui.main.MainViewModel
import com.torlavik.kaixinhezi.view.BannerClickHandler
import com.calvodor.live_library.ext.loadImage

class ActivityDialog  : BaseDialogFragment() {
    private lateinit var binding: DialogActivityBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogActivityBinding.inflate(LayoutInflater.from(requireContext()),null,false)

        // ViewModelProvider(this) scopes the view model to this dialog, so it is not shared with
        // the hosting activity.
        val viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        viewModel.getOpenAppPop()
        // Show the popup image if one is configured, otherwise close the dialog
        viewModel.openAppPopLiveData.observe(this){ response ->
            if (!TextUtils.isEmpty(response!!.data!!.imgUrl)){
                binding.imBack.loadImage(response.data!!.imgUrl)
                binding.imBack.setOnClickListener {
                    BannerClickHandler(requireContext(), 0).handleBannerClick(response.data!!)
                }
            }else{
                dismiss()
            }
        }
        binding.imClose.setOnClickListener {
            dismiss()
        }
        return binding.root
    }
}
