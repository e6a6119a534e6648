/*
 * Sends an address to the server for adding or editing and reports the result through two LiveData
 * fields that the screen observes. The parameters are added to the shared base post body and sent
 * as JSON. A success posts the returned data to addAnAddressInfoLiveData, a login-invalid code
 * posts it to jumpLoginLiveData, and any other code shows the server's message.
 */
package com.torlavik.kaixinhezi.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.base.ErrorCode
import com.torlavik.kaixinhezi.bean.AddressBean
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class EditAddressViewModel :BaseViewModel() {
    val addAnAddressInfoLiveData = MutableLiveData<AddressBean>()
    /**
     * Receives the reply data only when the server code equals ErrorCode.LOGIN_INVALID, so an
     * observer can send the user to log in.
     */
    val jumpLoginLiveData = MutableLiveData<AddressBean>()
    //新增、编辑地址
    fun addAnAddress(address: String,province: String,city: String,area: String,name: String,phone: String,id: String){
        // A thrown error (no network, an unreadable reply) shows the network toast and posts nothing.
        viewModelScope.launch {
            runCatching {
                val map = basePostBody()
                map["address"] = address
                map["province"] = province
                map["city"] = city
                map["area"] = area
                map["name"] = name
                map["phone"] = phone
                map["id"] = id

                retrofitManager.apiService.setAddress(Gson().toJson(map))
            }.onSuccess {
                if (it.isSuccess()){
                    addAnAddressInfoLiveData.postValue(it.data)
                }else if (it.code==ErrorCode.LOGIN_INVALID.code) {
                    jumpLoginLiveData.postValue(it.data)
                }else{
                    ToastUtils.showToast(it.message)
                }
            }.onFailure {
                // A CancellationException is skipped, so a coroutine cancelled when viewModelScope
                // ends shows no toast.
                if (it !is CancellationException) ToastUtils.showToast("网络异常")
            }
        }
    }
}
