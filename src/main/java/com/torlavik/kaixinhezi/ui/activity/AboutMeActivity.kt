/*
 * Shows the about screen, with a back button and two links to the privacy and user agreements.
 * initView sizes the status bar area and then wires the click handlers. Each link opens
 * WebViewActivity, passing a Bundle with "url" and "title".
 */
package com.torlavik.kaixinhezi.ui.activity

import android.os.Bundle
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.databinding.ActivityAboutMeBinding
import com.torlavik.kaixinhezi.ui.webview.WebViewActivity
import com.calvodor.live_library.ext.setOnFastClickListener

class AboutMeActivity : BaseMvvmActivity<ActivityAboutMeBinding, BaseViewModel>() {
    /**
     * Left empty because this screen has no view model data to observe.
     */
    override fun observeViewModel() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleHeight(mBinding.statusBar)
        onClick()
    }

    private fun onClick() {
        // Both handlers share this one Bundle, and each click overwrites the same two keys before
        // launching the page.
        val bundle = Bundle()
        mBinding.ivBack.setOnFastClickListener { finish() }
        // 隐私协议
        mBinding.Policy.setOnFastClickListener {
            bundle.putString("url", "http://www.legal.example/box/privacyAgreement")
            bundle.putString("title", "隐私协议")
            cusStartActivity(WebViewActivity(), bundle)
        }
        // 用户协议
        mBinding.Agreement.setOnFastClickListener {
            bundle.putString("url", "http://www.legal.example/box/userAgreement")
            bundle.putString("title", "用户协议")
            cusStartActivity(WebViewActivity(), bundle)
        }
    }


    /**
     * Returns the plain BaseViewModel type, since this screen keeps no state of its own.
     */
    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }
}
