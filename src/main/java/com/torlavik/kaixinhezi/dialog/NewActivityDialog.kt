/*
 * A dialog fragment that shows the image of a BannerBean given to its constructor or to setData.
 * Tapping the image first dismisses the dialog and then hands that bean to BannerClickHandler,
 * while the close button only dismisses.
 */
package com.torlavik.kaixinhezi.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlavik.kaixinhezi.base.BaseDialogFragment
import com.torlavik.kaixinhezi.bean.BannerBean
import com.torlavik.kaixinhezi.databinding.DialogActivityBinding
import com.torlavik.kaixinhezi.view.BannerClickHandler
import com.calvodor.live_library.ext.loadImage

class NewActivityDialog(var bean: BannerBean = BannerBean(0, "", 0, "", "", 0)): BaseDialogFragment() {
    private lateinit var binding: DialogActivityBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogActivityBinding.inflate(LayoutInflater.from(requireContext()),null,false)
        binding.imBack.loadImage(bean.imgUrl)
        binding.imBack.setOnClickListener {
            dismiss()
            BannerClickHandler(requireContext(), 0).handleBannerClick(bean)
        }
        binding.imClose.setOnClickListener {
            dismiss()
        }
        return binding.root
    }
    /**
     * setData uses the lateinit binding, so it must run after onCreateView or it throws. It leaves
     * the bean field unchanged, so a later onCreateView shows the constructor's bean again.
     */
    fun setData(bean: BannerBean){
        binding.imBack.loadImage(bean.imgUrl)
        binding.imBack.setOnClickListener {
            dismiss()
            BannerClickHandler(requireContext(), 0).handleBannerClick(bean)
        }
    }
}
