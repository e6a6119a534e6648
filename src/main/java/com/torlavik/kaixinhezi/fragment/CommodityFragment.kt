/*
 * Binds FragmentCommodityBinding to the base view model, but every hook is empty, so it only shows
 * its layout; position is stored and never read here.
 */
package com.torlavik.kaixinhezi.fragment

import com.torlavik.kaixinhezi.base.BaseFragment
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.databinding.FragmentCommodityBinding

class CommodityFragment(var position: String = "") :
    BaseFragment<FragmentCommodityBinding, BaseViewModel>() {
    override fun observeViewModel() {

    }

    override fun startOperate() {

    }

    override fun clickListener() {

    }

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

}
