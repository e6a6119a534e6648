/*
 * Fetches the current user's information with a signed request and posts it to obtainUserLiveData
 * whenever the reply carries data.
 */
package com.torlavik.kaixinhezi.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.ObtainUserBean
import com.torlavik.kaixinhezi.utlis.HmacSha256Util
import com.torlavik.kaixinhezi.utlis.ToastUtils
import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel() {
    val obtainUserLiveData = MutableLiveData<ObtainUserBean>()


    //获取用户信息
    fun obtainUserInformation() {
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService.obtainUserInformation(HmacSha256Util.sign(""))
            }.onSuccess {
                it.data?.let {
                    obtainUserLiveData.postValue(it)
                } ?: run {
                    ToastUtils.showToast(it.message)
                }
            }
        }
    }
}
