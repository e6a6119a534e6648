/*
 * Trades a carrier one-click login token for login data from the app's server. oneClickLogins runs
 * in viewModelScope and sends the Android ID, the Umeng OAID, the token and the version code. A
 * successful response goes to oneClickLoginLiveData. A response the server marks as unsuccessful,
 * or a thrown error, shows a toast and posts its message to onFailureLiveData.
 */
package com.torlavik.qushuashua.one.ui.login

import androidx.lifecycle.MutableLiveData
import com.torlavik.kaixinhezi.MyApplication
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.bean.LoginBean
import com.torlavik.kaixinhezi.utlis.AppInfoUtils
import com.torlavik.kaixinhezi.utlis.AppSigning
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.hjq.umeng.UmengClient
import kotlinx.coroutines.launch

class LoginWechatViewModel : BaseViewModel() {
    val oneClickLoginLiveData = MutableLiveData<GSBaseResponse<LoginBean>>()

    /**
     * Gets the server message (or the error's) whenever the login does not succeed.
     */
    val onFailureLiveData = MutableLiveData<String?>()

    //一键登录：用运营商 token 换取登录信息
    fun oneClickLogins(token: String) {
        viewModelScope.launch {
            // runCatching turns an exception from the API call into the onFailure branch, so a
            // network error reaches the UI as a toast and a failure message instead of crashing
            // the coroutine.
            runCatching {
                retrofitManager.apiService.oneClickLogin(
                    AppSigning.getAndroidId(MyApplication.context),
                    UmengClient.getDeviceOaid().toString(),
                    token,
                    AppInfoUtils.getAppVersionCode(MyApplication.context).toString()
                )
            }.onSuccess {
                // A response with isSuccess false still reached the server, so its own message is
                // shown, not the network-error text.
                if (it.isSuccess()) {
                    // postValue is used, not setValue, so the update is safe from any thread. If
                    // several posts land before the main thread runs, observers see only the last
                    // one.
                    oneClickLoginLiveData.postValue(it)
                } else {
                    ToastUtils.showToast(it.message)
                    onFailureLiveData.postValue(it.message)
                }
            }.onFailure {
                // Thrown errors get the fixed network message in the toast, while
                // onFailureLiveData carries the exception's own message, which may be null.
                ToastUtils.showToast("网络异常")
                onFailureLiveData.postValue(it.message)
            }
        }
    }
}
