/*
 * Shows one box's big image and name in an item layout, and passes root taps to an optional
 * listener. startOperate reads boxBean, so initArgs must run first or the lateinit access throws.
 */
package com.torlavik.kaixinhezi.fragment

import android.os.Bundle
import com.torlavik.kaixinhezi.base.BaseFragment
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.BoxBean
import com.torlavik.kaixinhezi.databinding.ItemHomeBinding
import com.calvodor.live_library.ext.loadImage

/**
 * The box is kept in the arguments, so a page the system recreates shows it again; the callback
 * cannot be kept and is then null.
 */
class TestCommodityFragment(
    bean: BoxBean? = null, private val callback: OnFragmentLoadCompleteListener? = null
) : BaseFragment<ItemHomeBinding, BaseViewModel>() {
    private lateinit var boxBean: BoxBean

    init {
        // A null bean is stored as is, and the non-null cast in initArgs then throws, so callers
        // must pass a box.
        arguments = Bundle().apply { putSerializable("boxBean", bean) }
    }

    override fun initArgs(arguments: Bundle) {
        boxBean = arguments.getSerializable("boxBean") as BoxBean
    }

    interface OnFragmentLoadCompleteListener {
        fun onFragmentLoadComplete()
    }

    override fun startOperate() {
        mBinding.imImg.loadImage(boxBean.nameBigImg)
        mBinding.tvName.text=boxBean.boxName
        // The listener runs on each tap of the root view, not when loading ends; with no callback
        // the tap does nothing.
        mBinding.root.setOnClickListener {
            callback?.onFragmentLoadComplete()
        }
    }

    override fun observeViewModel() {

    }

    override fun clickListener() {

    }

    /**
     * Returns the same binding that startOperate fills with the box data.
     */
    fun getViewBind(): ItemHomeBinding {
        return mBinding
    }

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

}
