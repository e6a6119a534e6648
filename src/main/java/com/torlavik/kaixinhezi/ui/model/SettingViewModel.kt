/*
 * Fetches app version info in the view model's coroutine scope. A successful response is posted to
 * getVersionLiveData, while a non-success response shows its message as a toast instead. An
 * exception from signing or the request is swallowed by the empty onFailure, so in that case
 * observers see no update.
 */
package com.torlavik.kaixinhezi.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.bean.VersionBean
import com.torlavik.kaixinhezi.utlis.HmacSha256Util
import com.torlavik.kaixinhezi.utlis.ToastUtils
import kotlinx.coroutines.launch

class SettingViewModel : BaseViewModel() {
    val getVersionLiveData = MutableLiveData<GSBaseResponse<VersionBean>>()
     fun getVersion()  {
        viewModelScope.launch {
            runCatching {
                var sign = "";//没有参数一样加密
                retrofitManager.apiService.appVersionUpdate(HmacSha256Util.sign(sign))
            }.onSuccess { result ->
                if (result.isSuccess()) {
                    getVersionLiveData.postValue(result)
                } else {
                    ToastUtils.showToast(result.message)
                }
            }.onFailure {
                // request failures are ignored
            }
        }

     }

}
