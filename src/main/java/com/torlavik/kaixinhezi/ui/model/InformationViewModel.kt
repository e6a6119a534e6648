/*
 * Sends a new nickname to the server. On a success code it posts the returned user data to
 * changeYourInfoLiveData, and on any other code it shows the server's message as a toast.
 */
package com.torlavik.kaixinhezi.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.ObtainUserBean
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class InformationViewModel : BaseViewModel() {
    val changeYourInfoLiveData = MutableLiveData<ObtainUserBean>()

    //修改用户昵称
    fun changeYourNickname(newNickname: String) {
        // An error thrown by the request shows the network toast.
        viewModelScope.launch {
            runCatching {
                val map = basePostBody()
                // The nickname is added to the fields from basePostBody before Gson serialises the
                // map.
                map["newNickname"] = newNickname

                retrofitManager.apiService.changeYourNickname(Gson().toJson(map))
            }.onSuccess {
                if (it.isSuccess()) {
                    changeYourInfoLiveData.postValue(it.data)
                } else {
                    ToastUtils.showToast(it.message)
                }
            }.onFailure {
                // When viewModelScope is cancelled because the ViewModel is cleared, the
                // cancellation is not reported as a network error.
                if (it !is CancellationException) ToastUtils.showToast("网络异常")
            }
        }
    }
}
