package com.torlavik.kaixinhezi.fragment

import com.torlavik.kaixinhezi.base.BaseFragment
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.BoxBean
import com.torlavik.kaixinhezi.databinding.ItemHomeBinding
import com.calvodor.live_library.ext.loadImage

class TestCommodityFragment(
    private val boxBean: BoxBean, private val callback: OnFragmentLoadCompleteListener? = null
) : BaseFragment<ItemHomeBinding, BaseViewModel>() {

    interface OnFragmentLoadCompleteListener {
        fun onFragmentLoadComplete()
    }

    /**
     * Fills the image and name from boxBean; the listener fires on a tap of the root, not when
     * loading ends.
     */
    override fun startOperate() {
        mBinding.imImg.loadImage(boxBean.nameBigImg)
        mBinding.tvName.text=boxBean.boxName
        mBinding.root.setOnClickListener {
            callback?.onFragmentLoadComplete()
        }
    }

    override fun observeViewModel() {

    }

    override fun clickListener() {

    }

    /**
     * Returns the same binding that startOperate fills.
     */
    fun getViewBind(): ItemHomeBinding {
        return mBinding
    }

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

}
