/*
 * Requests an SMS code for a phone number and logs in with that number and code, each in its own
 * coroutine on viewModelScope. A successful response is posted to the matching LiveData. A failed
 * response shows its message as a toast, and a thrown error other than cancellation shows a fixed
 * network toast. The two calls share no state, so nothing here makes a login wait for a code
 * request.
 */
package com.torlavik.kaixinhezi.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.MyApplication
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.bean.LoginBean
import com.torlavik.kaixinhezi.bean.VersionBean
import com.torlavik.kaixinhezi.utlis.AppInfoUtils
import com.torlavik.kaixinhezi.utlis.AppSigning
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.hjq.umeng.UmengClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class OtherNumberViewModel : BaseViewModel() {
    /**
     * Only responses whose isSuccess() is true reach this LiveData. postValue lets the coroutine
     * update it off the main thread. If several posts arrive before delivery, only the latest is
     * kept.
     */
    val getCaptchaLiveData = MutableLiveData<GSBaseResponse<VersionBean>>()


    fun getCaptcha(mobile: String) {
        viewModelScope.launch {
            // Any exception thrown in this block, including by the request, is caught, and only the
            // network toast is shown.
            runCatching {
                retrofitManager.apiService.getSms(mobile)
            }.onSuccess {
                if (it.isSuccess()) {
                    getCaptchaLiveData.postValue(it)
                } else {
                    ToastUtils.showToast(it.message)
                }
            }.onFailure {
                // Cancellation, for example when the ViewModel is cleared, is excluded so that no
                // toast appears for a screen that is closing.
                if (it !is CancellationException) ToastUtils.showToast("网络异常")
            }
        }
    }


    val loginSmsLiveData = MutableLiveData<GSBaseResponse<LoginBean>>()
    //手机登录
    fun confirmTheLogin(
        phone: String,
        smsCode: String,
    ) {
        viewModelScope.launch {
            runCatching {
                // The device identifiers are read inside runCatching, so an error while reading
                // them also skips the login request, with the network toast.
                val androidId = AppSigning.getAndroidId(MyApplication.context).toString()//设备id
                val umOaid = UmengClient.getDeviceOaid()  //oaid
                val versionCode = AppInfoUtils.getAppVersionCode(MyApplication.context).toString()
                // The arguments must stay in the same order as the apiService parameters: device
                // id, oaid, phone, code, then version code.
                retrofitManager.apiService.confirmTheLogin(
                    androidId,
                    umOaid,
                    phone,
                    smsCode,
                    versionCode
                )
            }.onSuccess {
                //状态处理
                if (it.isSuccess()) {
                    loginSmsLiveData.postValue(it)
                } else {
                    ToastUtils.showToast(it.message)
                }
            }.onFailure {
                if (it !is CancellationException) ToastUtils.showToast("网络异常")
            }
        }
    }



}
