/*
 * Launch screen that checks a stored privacy-consent flag. Without consent it opens the consent
 * screen. With consent it starts the X5 web engine and Umeng, then asks the view model for the
 * config list. When the config live data emits, the screen waits one second and replaces itself
 * with MainActivity.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.kaixinhezi.MainActivity
import com.torlavik.kaixinhezi.MyApplication
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.databinding.ActivitySplashBinding
import com.torlavik.kaixinhezi.ui.dialog.UserConsentDialog
import com.torlavik.kaixinhezi.ui.model.SplashViewModel
import com.torlavik.kaixinhezi.utlis.GetChannelUtils
import com.hjq.umeng.UmengClient
import com.tencent.smtt.sdk.QbSdk

class SplashActivity : BaseMvvmActivity<ActivitySplashBinding, SplashViewModel>() {
    override fun getViewModelClass(): Class<SplashViewModel> {

        return SplashViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        Log.e("oaid","${viewModel.getAndroidId(this)}")
        // Written as true on every launch, before the consent check, so it is set on both paths.
        AppMkHelper.encode(AppMkHelper.OVER_5,true)
        // A missing flag reads as false, so a first launch always goes to UserConsentDialog, and
        // neither SDK is initialised on that path.
        if (!AppMkHelper.decodeBoolean(AppMkHelper.isAgreePrivacy,false)){
            startActivity(Intent(this, UserConsentDialog::class.java))
        }else{
            QbSdk.initX5Environment(MyApplication.context,object : QbSdk.PreInitCallback{
                    override fun onCoreInitFinished() {
                        // sdk内核初始化完成回调
                    }

                    override fun onViewInitFinished(isX5: Boolean) {
                    }

                })
            // The config is requested only from Umeng's init callback, so the jump to MainActivity
            // depends on that callback firing.
            UmengClient.init(MyApplication.context, false, channel = GetChannelUtils.getChannel()) {
                viewModel.getConfigList()
            }
        }
        // Registered on both paths, but on the consent path nothing in this method requests the
        // config, so no jump happens from here.
        viewModel.getConfigLiveData.observe(this) {
            jumpMainActivity()
        }
    }

    /**
     * 1秒后跳转MainActivity页面
     */
    fun jumpMainActivity() {
        // The delay is posted through the text view's handler. finish() takes the splash off the
        // back stack, so Back from MainActivity does not return here.
        mBinding.textView.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, 1000)

    }

    override fun observeViewModel() {
    }

}
