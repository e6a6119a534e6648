/*
 * Drives one-tap phone-number login through the UMVerify SDK. initView builds the helper and the
 * auth-page look, pre-fetches, then asks for a login token, which opens the SDK's auth page. A
 * token that reaches mTokenResultListener goes to getResultWithToken and on to the view model's
 * oneClickLogins, and observeViewModel stores the resulting session and opens MainActivity. Token
 * failures and the page's back and switch actions lead to OtherNumberActivity, MainActivity or a
 * plain finish, chosen by the two flags read from the launching intent. sdkInit must run before
 * every other helper call, since most of them dereference mPhoneNumberAuthHelper with !!.
 */
package com.torlavik.kaixinhezi.ui.login

import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity

import androidx.core.content.ContextCompat

import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.MainActivity
import com.torlavik.kaixinhezi.MyApplication
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.databinding.ActivityLoginWcBinding
import com.torlavik.kaixinhezi.ui.activity.OtherNumberActivity
import com.torlavik.kaixinhezi.utlis.ExecutorManager
import com.torlavik.kaixinhezi.utlis.MockRequest
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.torlavik.kaixinhezi.utlis.UtilsApp
import com.torlavik.qushuashua.one.ui.login.LoginWechatViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAuthRegisterViewConfig
import com.umeng.umverify.view.UMAuthUIConfig

import org.json.JSONException

class LoginWechatActivity : BaseMvvmActivity<ActivityLoginWcBinding, LoginWechatViewModel>() {

    /**
     * Null until sdkInit runs; the !! uses throw if they are reached before that.
     */
    private var mPhoneNumberAuthHelper: UMVerifyHelper? = null
    /**
     * Read from the intent, but a click with code 700001 overwrites it with justOneTime, which
     * changes later back-button and token-failure routing.
     */
    private var firstTimeEntering = false
    /**
     * Only read when the auth page reports code 700001, where it replaces firstTimeEntering.
     */
    private var justOneTime = false
    private var isSelect = false


    override fun getViewModelClass(): Class<LoginWechatViewModel> {
        return LoginWechatViewModel::class.java
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Has to come first, because accelerateLoginPage and the closeAuthPageReturnBack call
        // below use the helper with !!.
        sdkInit()
        accelerateLoginPage(5000)


        // The flags are read after the helper is configured, but the listeners only read them
        // later, when the SDK calls back, so they are set in time.
        firstTimeEntering = intent.getBooleanExtra("firstTimeEntering",false)
        justOneTime = intent.getBooleanExtra("justOneTime",false)




        // The result does not come back here; it arrives asynchronously in mTokenResultListener.
        getLoginToken(6000)


        mPhoneNumberAuthHelper!!.closeAuthPageReturnBack(true)
        // Lets another screen close this one by posting on the "killLogin" bus key; the observer
        // is tied to this activity's lifecycle.
        LiveEventBus.get<Any>("killLogin").observe(this) {
            finish()
        }
    }


    override fun observeViewModel() {
        // Events without data are ignored, so only a login reply that carries data ends the flow.
        viewModel.oneClickLoginLiveData.observe(this) { event ->
            event.data?.let {
                // Token, mobile, nickname and the snowId as text are stored before MainActivity
                // starts, so that screen can read the session.
                UserMKHelper.encode(AppMkHelper.ACCESS_TOKEN, it.token)
                UserMKHelper.encode(AppMkHelper.MOVE_PHONE, it.mobile)
                UserMKHelper.encode(AppMkHelper.NICKNAME, it.nickName)
                UserMKHelper.encode(AppMkHelper.ID, it.snowId.toString())
                startActivity(Intent(this, MainActivity::class.java))
                // Other screens listening on the "login" key learn of the login; the posted value
                // is only an empty string.
                LiveEventBus.get<Any>("login").post("")
                ToastUtils.showToast("登录成功")
                finish()
                // The SDK auth page is a separate screen, so finishing this activity alone would
                // leave it open.
                mPhoneNumberAuthHelper?.quitLoginPage()
            }


        }

        // A failed server login only hides the auth page's loading state, leaving the user on the
        // page to try again.
        viewModel.onFailureLiveData.observe(this) {
            mPhoneNumberAuthHelper!!.hideLoginLoading()

        }
    }


    /**
     * Receives every outcome of getLoginToken. Code 600001 only logs, as its log text says the
     * page was opened; code 600000 carries the token; any other success code is ignored. Parse
     * errors are caught and printed, so nothing happens on bad JSON.
     */
    private val mTokenResultListener: UMTokenResultListener = object : UMTokenResultListener {
        //获取个号信息成功
        override fun onTokenSuccess(ret: String) {
            try {
                val umTokenRet = UMTokenRet.fromJson(ret)
                if ("600001" == umTokenRet.code) {
                    Log.i("TAG", "唤起授权页成功：$ret")
                }
                if ("600000" == umTokenRet.code) {
                    Log.i("TAG", "获取token成功")
                    getResultWithToken(umTokenRet.token)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // Always closes the auth page first, then picks the next screen from the result code.
        override fun onTokenFailed(ret: String) {
            Log.e(TAG, "获取token失败：$ret")
            mPhoneNumberAuthHelper?.quitLoginPage()
            try {
                val umTokenRet = UMTokenRet.fromJson(ret)
                // Code 700000 just finishes. Any other code opens OtherNumberActivity: plainly
                // when the code is none of 600009, 600008 or 600015 and firstTimeEntering is
                // false, or with a "msg" extra and the flag otherwise. For example, code 600008
                // with the flag false takes the extra-bearing branch, because the first test
                // fails.
                if ("700000" == umTokenRet!!.code) {
                    finish()
                } else if ("600009" != umTokenRet!!.code &&
                    "600008" != umTokenRet!!.code &&
                    "600015" != umTokenRet!!.code && !firstTimeEntering
                ) {
                    Log.d(TAG, "itIsImpossibleToJudgeonTokenFailed6999999: firstTimeEntering")
                    startActivity(Intent(this@LoginWechatActivity, OtherNumberActivity::class.java))
                } else {
                    val loginIntent = Intent(this@LoginWechatActivity, OtherNumberActivity::class.java)
                    loginIntent.putExtra("msg", "无法判运营商")
                    loginIntent.putExtra("firstTimeEntering", firstTimeEntering)
                    startActivity(loginIntent)
                    Log.d(TAG, "itIsImpossibleToJudgeon888888888888888888888888888: firstTimeEntering")
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }
    }



    /**
     * The helper is created with the application context and the token listener, and leftover
     * registered views are removed before the UI is set up again.
     */
    fun sdkInit() {
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(MyApplication.context, mTokenResultListener)
        mPhoneNumberAuthHelper!!.removeAuthRegisterXmlConfig()
        mPhoneNumberAuthHelper!!.removeAuthRegisterViewConfig()
        setupAuthUIConfig()
    }

    private fun setupAuthUIConfig() {
        // Exactly API 26 gets SCREEN_ORIENTATION_BEHIND, and every other level is locked to sensor
        // portrait.
        val screenOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        mPhoneNumberAuthHelper?.apply {
            // Exceptions other than JSONException are not caught here. Codes other than 700000 and
            // 700001 fall through with no action.
            setUIClickListener{code: String, context: Context, jsonString: String? ->
                try {
                    if (code== "700000") {
                        Log.e(TAG, "点击了授权页默认返回按钮")
                        mPhoneNumberAuthHelper!!.quitLoginPage()
                        // On a first entry the back button still lands on MainActivity, reusing
                        // the one that exists through UtilsApp or else starting a new one;
                        // otherwise a "jumpHome" event with "1" is posted and this screen closes.
                        if (firstTimeEntering) {
                            if (UtilsApp.hasMainActivity()){
                                UtilsApp.finishToMain()
                            }else{
                                startActivity(Intent(this@LoginWechatActivity, MainActivity::class.java))
                                finish()
                            }

                        } else {
                            LiveEventBus.get<Any>("jumpHome").post("1")
                            finish()
                        }
                    } else if (code== "700001") {
                        Log.d(TAG, "itIsImpossibleToJudgesetupAuthUIConfig: $justOneTime")
                        // No navigation happens here; only the flag changes, so a later back press
                        // or token failure is routed by justOneTime.
                        firstTimeEntering = justOneTime

                        Log.e(TAG, "点击了授权页默认切换其他登录方式")
                    }
                } catch (e: JSONException) {
                }
            }
        }
        // Adds a "switch_msg" view to the auth page that opens OtherNumberActivity for result with
        // request code 1002, using the context the SDK passes in as the Activity.
        mPhoneNumberAuthHelper!!.addAuthRegistViewConfig("switch_msg",
            UMAuthRegisterViewConfig.Builder()
                .setRootViewId(0)
                .setCustomInterface(
                    UMAuthRegisterViewConfig.AuthRegisterCallback {
                            context ->
                        val intent = Intent(context, OtherNumberActivity::class.java)
                        (context as Activity).startActivityForResult(intent, 1002)
                    }).build())

        // Text, colors, drawables, pixel offsets and the privacy pop-up settings for the SDK auth
        // page; nothing is applied until the create call below.
        val builder = UMAuthUIConfig.Builder()
            .setAppPrivacyOne("《隐私政策》", "http://www.agreements.example/app/privacyAgreement")
            .setAppPrivacyTwo("《用户协议》", "http://www.agreements.example/app/userAgreement")
            .setAppPrivacyColor(Color.GRAY, Color.parseColor("#3B95FF"))
            .setSloganText("开鑫盲盒")
            .setSwitchAccText("其他号码登录")
            .setLogoOffsetY(155)
            .setNumFieldOffsetY(338)
            .setLogBtnOffsetY(392)
            .setSwitchOffsetY(462)
            .setSloganOffsetY(257)
            .setSloganTextColor(Color.BLACK)
            .setNavReturnImgDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_g))
            .setNavReturnHidden(false)
            .setStatusBarHidden(false)
            .setNavHidden(false)
            .setNavColor(Color.parseColor("#FBFBFF"))
            .setNavTextColor(Color.parseColor("#FBFBFF"))
            .setWebNavColor(Color.parseColor("#FFFFFF"))
            .setWebNavTextColor(Color.parseColor("#212121"))
            .setStatusBarColor(Color.WHITE)
            .setPrivacyAlertIsNeedShow(true) //是否需要弹窗
            .setPrivacyAlertIsNeedAutoLogin(true)
            .setPrivacyAlertAlignment(Gravity.CENTER)
            .setPrivacyAlertBackgroundColor(Color.WHITE)
            .setPrivacyAlertMaskAlpha(0.1f)
            .setPrivacyAlertTitleTextSize(18)
            .setPrivacyAlertWidth(300)
            .setPrivacyAlertHeight(215)
            .setPrivacyAlertCornerRadiusArray(intArrayOf(18, 18, 18, 18))
            .setPrivacyAlertTitleColor(Color.BLACK)
            .setPrivacyAlertContentTextSize(15)
            .setPrivacyAlertContentColor(Color.parseColor("#3B95FF"))
            .setPrivacyAlertContentBaseColor(Color.BLACK)
            .setPrivacyAlertContentHorizontalMargin(18)
            .setPrivacyAlertContentVerticalMargin(12)
            .setPrivacyAlertBtnTextColor(Color.WHITE)
            .setPrivacyAlertIsNeedAutoLogin(true)
            .setPrivacyAlertCloseBtnShow(true)
            .setPrivacyAlertCloseImagDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.icon_g
                )
            )
            .setPrivacyAlertBtnBackgroundImgPath("cm_bt_bg")
            .setPrivacyAlertBtnWidth(271)
            .setPrivacyAlertBtnHeight(48)
            .setPrivacyAlertTitleAlignment(Gravity.CENTER_HORIZONTAL)
            .setPrivacyAlertTitleOffsetY(28)
            .setPrivacyState(false)
            .setLightColor(true)
            .setWebNavTextSizeDp(20)
            .setAuthPageActIn("in_activity", "out_activity")
            .setAuthPageActOut("in_activity", "out_activity")
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setPageBackgroundPath("bg_ty")
            .setUncheckedImgDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.icon_weixuanzhong_login
                )
            )
            .setCheckedImgDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.icon_yixuanzhong_login
                )
            )
            .setLogBtnBackgroundPath("cm_bt_bg")
            .setLogBtnHeight(52)
            .setLogBtnText("本机号码一键登录")
            .setScreenOrientation(screenOrientation)
            .setLogoImgDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.ce_log
                )
            )

        // Must be set before getLoginToken opens the page, which initView guarantees by calling
        // sdkInit first.
        mPhoneNumberAuthHelper!!.setAuthUIConfig(builder.create())
    }


    /**
     * 加速获取登录页面
     */
    fun accelerateLoginPage(timeout: Int) {
        //可以让授权页唤起更快
        mPhoneNumberAuthHelper!!.accelerateLoginPage(timeout, object : UMPreLoginResultListener {
            // Both outcomes only log and release the pre-login listener; a failed pre-fetch does
            // not stop getLoginToken from being called.
            override fun onTokenSuccess(vendor: String) {
                Log.d(TAG, "onTokenSuccess: 预取号成功")
                mPhoneNumberAuthHelper!!.releasePreLoginResultListener()
            }

            override fun onTokenFailed(vendor: String, ret: String) {
                Log.d(TAG, "onTokenFailed: 预取号失败")
                mPhoneNumberAuthHelper!!.releasePreLoginResultListener()
            }
        })
    }

    /**
     * 唤起登录页面
     * 去调用授权页
     */
    private fun getLoginToken(timeout: Int) {
        // Uses a safe call, so if sdkInit has not run it does nothing and no callback ever fires.
        mPhoneNumberAuthHelper?.getLoginToken(this, timeout)
    }




    /**
     * 获取用户信息
     */
    fun getResultWithToken(token: String?) {
        // The work starts through ExecutorManager and the view-model call is moved back onto the
        // UI thread. The phone number fetched with the token is not used afterwards.
        ExecutorManager.run {
            val phoneNumber: String = MockRequest.getPhoneNumber(token)
            runOnUiThread {
                Log.d(TAG, "getResultWithToken")
                // A null token becomes the text "null" through toString, and that text is what
                // oneClickLogins receives.
                viewModel.oneClickLogins(token.toString())
            }
        }

    }
}
