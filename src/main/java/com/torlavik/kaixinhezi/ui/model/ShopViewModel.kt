/*
 * Loads banner items and pages of goods, each through its own LiveData. Both calls post only
 * responses whose isSuccess() holds and toast the message of any other response. Exceptions are
 * dropped without notifying observers.
 */
package com.torlavik.kaixinhezi.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.BannerBean
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.bean.GoodListBean
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.utlis.HmacSha256Util
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch

class ShopViewModel : BaseViewModel() {
    val getBannerLiveData = MutableLiveData<GSBaseResponse<MutableList<BannerBean>>>()
    fun getBannerList() {
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService.getBannerList(HmacSha256Util.sign(""))
            }.onSuccess { result ->
                if (result.isSuccess()) {
                    getBannerLiveData.postValue(result)
                } else {
                    ToastUtils.showToast(result.message)
                }
            }.onFailure {
                // request failures are ignored
            }
        }
    }

    val getGoodLiveData = MutableLiveData<GSBaseResponse<MutableList<GoodListBean>>>()
    fun getGoodList(classifyId: String, pageNum: Int) {
        viewModelScope.launch {
            runCatching {
                // The query fields are added on top of the base body from basePostBody. pageSize
                // is fixed at 10, so callers move through results only by changing pageNum.
                val params = basePostBody()
                params["classifyId"] = classifyId
                params["pageNum"] = pageNum
                params["pageSize"] = 10
                // Serialization happens inside runCatching, so a Gson failure is ignored just like
                // a network one.
                val json = Gson().toJson(params)
                retrofitManager.apiService.getGoodList(json)
            }.onSuccess { result ->
                if (result.isSuccess()) {
                    // Every category and page posts to this one LiveData. With overlapping calls,
                    // observers receive results in completion order and must track which request
                    // each value answers.
                    getGoodLiveData.postValue(result)
                } else {
                    ToastUtils.showToast(result.message)
                }
            }.onFailure {
                // request failures are ignored
            }
        }
    }
}
