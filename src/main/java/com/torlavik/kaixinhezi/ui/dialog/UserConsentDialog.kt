/*
 * Shows the consent screen and gates app entry on the user's choice. Confirming shows a loading
 * dialog and initializes Umeng. Umeng's callback saves the agreement flags and asks the view model
 * to activate the user. The activated-user LiveData then opens the WeChat login screen and closes
 * this one. Cancel and close end the whole task, and Back is swallowed, so these buttons are the
 * only way out.
 */
package com.torlavik.kaixinhezi.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.kaixinhezi.MyApplication
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.databinding.UseDialogBinding
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.ui.model.SplashViewModel
import com.torlavik.kaixinhezi.ui.webview.WebViewActivity
import com.torlavik.kaixinhezi.utlis.GetChannelUtils
import com.hjq.umeng.UmengClient
import com.calvodor.live_library.ext.setOnFastClickListener

/**
 * 用户协议及隐私政策同意页
 */

class UserConsentDialog : BaseMvvmActivity<UseDialogBinding, SplashViewModel>() {

    private var tongzhiquanxian = ""

    var type = 3

    override fun initView(savedInstanceState: Bundle?) {


        // Both link handlers share one bundle, and each click overwrites the same "url" and
        // "title" keys before launching.
        val bundle = Bundle()
        viewModel.getConfigList()

        // Fires once activateUser posts a result, and passes both extras to the login screen as
        // true.
        viewModel.getActivateUserLiveData.observe(this) {
            val intent = Intent(this, LoginWechatActivity::class.java)
            intent.putExtra("firstTimeEntering", true)
            intent.putExtra("justOneTime", true)
            startActivity(intent)
            finish()
            hideDialog()
        }


        mBinding.ivShutDown.setOnFastClickListener {
            // finishAffinity closes this activity and every activity below it in the task, so this
            // leaves the app rather than just this screen.
            finishAffinity()
        }
        mBinding.Agreement.setOnFastClickListener {

            bundle.putString("url", "http://www.agreements.example/app/userAgreement")
            bundle.putString("title", "用户协议")
            cusStartActivity(WebViewActivity(), bundle)
        }
        mBinding.Policy.setOnFastClickListener {
            bundle.putString("url", "http://www.agreements.example/app/privacyAgreement")
            bundle.putString("title", "隐私协议")
            cusStartActivity(WebViewActivity(), bundle)

        }
        mBinding.tvCancel.setOnFastClickListener {
            finishAffinity()
        }
        mBinding.tvOK.setOnFastClickListener {

            showDialog()
            // The flags are written only inside the init callback, so consent is recorded once
            // initialization reports back, and the callback's value goes to activateUser as text.
            UmengClient.init(
                MyApplication.context,
                false,
                GetChannelUtils.getChannel()
            ) {

                AppMkHelper.encode(AppMkHelper.isAgreePrivacy, true)
                AppMkHelper.encode(AppMkHelper.homePageScanning, false)
                viewModel.activateUser(it.toString())
            }

        }
        textColor()


    }

    /**
     * Each span length matches its phrase's character count, 9 and 15, so the black span covers
     * exactly the phrase that indexOf finds.
     */
    fun textColor() {
        var deviceInfoText = "1.为了防止您的账号被盗，我们可能会收集或硬件设备信息。"

        val deviceInfoSpan = SpannableString(deviceInfoText)
        val deviceInfoStart = deviceInfoText.indexOf("收集或硬件设备信息")
        deviceInfoSpan.setSpan(ForegroundColorSpan(Color.BLACK), deviceInfoStart, deviceInfoStart + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tv1.setText(deviceInfoSpan);

        var thirdPartyText = "2.未经您同意，我们不会向任何第三方提供您的信息。"

        val thirdPartySpan = SpannableString(thirdPartyText)
        val thirdPartyStart = thirdPartyText.indexOf("不会向任何第三方提供您的信息。")
        thirdPartySpan.setSpan(ForegroundColorSpan(Color.BLACK), thirdPartyStart, thirdPartyStart + 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tv2.setText(thirdPartySpan);
    }

    override fun getViewModelClass(): Class<SplashViewModel> {

        return SplashViewModel::class.java
    }

    /**
     * Together with onKeyDown consuming KEYCODE_BACK, this disables Back, while other keys keep
     * the default handling.
     */
    override fun onBackPressed() {}

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }




    override fun observeViewModel() {
    }

}
