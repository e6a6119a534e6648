/*
 * Loads the address list, keeps a copy in addressListBean and posts the full response to
 * getAddressListLiveData. There is no isSuccess check, so any response is posted whether data is
 * present or not. Only an exception from the request skips posting.
 */
package com.torlavik.kaixinhezi.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.AddressBean
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.utlis.HmacSha256Util
import kotlinx.coroutines.launch

class ShopInfoViewModel : BaseViewModel() {
    var addressListBean: MutableList<AddressBean> = mutableListOf()

    val getAddressListLiveData = MutableLiveData<GSBaseResponse<MutableList<AddressBean>>>()
    fun getAddressList() {
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService
                    .getAddressList(HmacSha256Util.sign(""))
            }.onSuccess { result ->
                if (result.data != null) {
                    result.data?.let {
                        // The copy is replaced only when data is non-null, so a response without
                        // data leaves the earlier list in place.
                        addressListBean = it.toMutableList()
                    }
                    getAddressListLiveData.postValue(result)
                } else getAddressListLiveData.postValue(result)
            }.onFailure {
                // request failures are ignored
            }

        }
    }
}
