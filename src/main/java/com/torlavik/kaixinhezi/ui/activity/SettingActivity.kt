/*
 * Shows the signed-in user's id and masked phone number and offers logout, account-cancellation
 * help, agreement pages and an update check. Each `onResume` asks `SettingViewModel` for version
 * info. The observer stores the result in `versionBean` and switches between the "new version"
 * label and the current version number. The update row's click handler reads `versionBean`, so a
 * tap before the first response arrives does nothing. Logout goes through a confirmation dialog
 * that clears the customer-service session and the stored user data before returning to the main
 * screen.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torlavik.common.action.AnimAction
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.GlobalMediaPlayer
import com.torlavik.kaixinhezi.base.BaseDialog
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.bean.VersionBean
import com.torlavik.kaixinhezi.databinding.ActivitySettingBinding
import com.torlavik.kaixinhezi.ui.dialog.UpdateDialog
import com.torlavik.kaixinhezi.ui.model.SettingViewModel
import com.torlavik.kaixinhezi.ui.webview.WebViewActivity
import com.torlavik.kaixinhezi.utlis.AppInfoUtils
import com.torlavik.kaixinhezi.utlis.AppUtils
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.torlavik.kaixinhezi.utlis.UtilsApp
import com.qiyukf.unicorn.api.Unicorn
import android.widget.TextView

/**
 * 设置
 */
class SettingActivity : BaseMvvmActivity<ActivitySettingBinding, SettingViewModel>() {

    override fun getViewModelClass(): Class<SettingViewModel> {
        return SettingViewModel::class.java
    }
    /**
     * Latest version info from the view model. It stays null until the first response, and the
     * update click handler only acts when it is set.
     */
    var versionBean: VersionBean?=null
    var str: String? = ""
    override fun initView(savedInstanceState: Bundle?) {
        val headerView = mBinding.statusBar
        setTitleHeight(headerView)
        onClick()
        // The id and phone number come from `UserMKHelper` storage, so they show whatever was
        // saved at login.
        mBinding.tvId.text=UserMKHelper.decodeString(UserMKHelper.ID)
        val phoneNumber = UserMKHelper.decodeString(UserMKHelper.MOVE_PHONE)
        val maskedPhoneNumber = maskPhoneNumber(phoneNumber)
        mBinding.tvNames.text=maskedPhoneNumber

    }

    /**
     * Keeps the first three and last four characters and puts "****" in place of the middle. For
     * example, "13812345678" (length 11) becomes "138****5678". Input shorter than 7, including an
     * empty string, is returned unchanged. At exactly length 7 the range is empty, so "1234567"
     * becomes "123****4567".
     */
    fun maskPhoneNumber(phoneNumber: String): String {
        return if (phoneNumber.length >= 7) {
            phoneNumber.replaceRange(3, phoneNumber.length - 4, "****")
        } else {
            phoneNumber
        }
    }
    private fun onClick() {
        mBinding.ivBack.setOnClickListener {
            this.finish()
        }
        //退出登录
        mBinding.tvSignOut.setOnClickListener {
            signOut()
        }
        //注销账户
        mBinding.tvCancelYourAccount.setOnClickListener {
            ToastUtils.showToast("请联系在线客服申请注销")
        }
        //去更新
        mBinding.constraintLayout11.setOnClickListener {
            versionBean?.let {
                // An update is offered only when the server's `updateVersionNo` is greater than
                // the installed version code.
                if (it.updateVersionNo > AppInfoUtils.getAppVersionCode(this)) {
                    // A `type` of "0" opens a dismissible dialog. Any other value, including null,
                    // opens the dialog with `setForceUpdate(true)`.
                    if (it.type.equals("0")){
                        UpdateDialog.Builder(this)
                            .setVersionName("v" + it.versionName)
                            .setForceUpdate(false)
                            .setUpdateLog(it.description)
                            .setDownloadUrl(it.downloadLink)
                            .setFileMd5("")
                            .show()
                    }else{
                        UpdateDialog.Builder(this)
                            .setVersionName("v" + it.versionName)
                            .setForceUpdate(true)
                            .setUpdateLog(it.description)
                            .setDownloadUrl(it.downloadLink)
                            .setFileMd5("")
                            .show()
                    }

                    // Repeats the observer's label switch, so the row shows the new-version label
                    // once a dialog has been offered.
                    mBinding.tvNewVersion.visibility = View.VISIBLE
                    mBinding.tvVersionNumber.visibility = View.GONE
                } else {
                    ToastUtils.showToast(getString(R.string.update_no_update))
                }

            }
        }

        //用户协议
        val agreementBundle = Bundle()
        // Both agreement rows share one bundle. Each click overwrites `url` and `title` before
        // launching, so the web page always gets the values of the row just tapped.
        mBinding.constraintLayout9.setOnClickListener {
            agreementBundle.putString("url", "http://www.app-agreements.example/userAgreement")
            agreementBundle.putString("title", "用户协议")
            cusStartActivity(WebViewActivity(), agreementBundle)

        }
        //隐私协议
        mBinding.constraintLayout10.setOnClickListener {
            agreementBundle.putString("url", "http://www.app-agreements.example/privacyAgreement")
            agreementBundle.putString("title", "隐私协议")
            cusStartActivity(WebViewActivity(), agreementBundle)
        }


    }

    override fun observeViewModel() {
        viewModel.getVersionLiveData.observe(this) {
            it.data?.let {
                versionBean=it
                if (it.updateVersionNo > AppInfoUtils.getAppVersionCode(this)) {
                    mBinding.tvNewVersion.visibility = View.VISIBLE
                    mBinding.tvVersionNumber.visibility = View.GONE
                } else {
                    mBinding.tvNewVersion.visibility = View.GONE
                    mBinding.tvVersionNumber.visibility = View.VISIBLE
                    mBinding.tvVersionNumber.text = "v"+AppUtils.getAppVersionName()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes this screen only for this exact request and result code pair. Any other result
        // leaves it open.
        if (requestCode == 666 && resultCode == 777) {
            finish()
        }
    }

    /**
     *退出登录
     */
    private fun signOut()  {
        // The dialog cannot be cancelled by back or by tapping outside, so only its two buttons
        // close it.
        BaseDialog.Builder(this)
            .setContentView(R.layout.out_login_dialog)
            .setAnimStyle(AnimAction.ANIM_SCALE)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setOnClickListener(R.id.btn_dialog_custom_ok, object : BaseDialog.OnClickListener<TextView> {
                override fun onClick(dialog: BaseDialog?, view: TextView) {
                    // The media player is released and the customer-service user is cleared and
                    // logged out. Stored user data is then wiped before `finishToMain` runs.
                    GlobalMediaPlayer.release()
                    Unicorn.setUserInfo(null)
                    Unicorn.logout()
                    UserMKHelper.clearAll()
                    UtilsApp.finishToMain()
                    dialog?.dismiss()

                }
            })
            .setOnClickListener(R.id.btn_dialog_custom_no_ok,
                object : BaseDialog.OnClickListener<TextView> {
                    override fun onClick(dialog: BaseDialog?, view: TextView) {
                        dialog?.dismiss()
                    }
                }).show()
    }

    override fun onResume() {
        super.onResume()
        // The version is requested again on every return to the foreground, which refreshes
        // `versionBean` and the labels.
        viewModel.getVersion()
    }
}
