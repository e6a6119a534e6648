/*
 * Loads pages of backpack items filtered by status and exchanges chosen items for coins. Each call
 * builds a map from basePostBody, turns it into JSON with Gson and sends it as one string. A page
 * result is posted, and its items are also kept in getShopGoodListBean. An exchange result is
 * posted only when isSuccess() holds; otherwise its message is shown as a toast.
 */
package com.torlavik.kaixinhezi.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.ExchangePaymentBean
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.bean.PacksackBean
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch

class PacksackViewModel  : BaseViewModel(){

    /**
     * Holds only the latest page that had data, replaced rather than appended on each load.
     */
    var getShopGoodListBean: MutableList<PacksackBean> = ArrayList()
    //获取背包列表
    val getShopGoodLiveData = MutableLiveData<GSBaseResponse<List<PacksackBean>>>()
    fun getShopGoodList(
        status:String,
        pageNum:Int,
        pageSize:Int,
    ) {
        viewModelScope.launch {
            runCatching {
                //构建请求参数

                val map = basePostBody()
                map["status"] = status
                map["pageNum"] = pageNum
                map["pageSize"] = pageSize
                retrofitManager.apiService.getShopGoodList(Gson().toJson(map))
            }.onSuccess {
                //状态处理
                if (it.data != null) {
                    getShopGoodListBean = it.data.toMutableList()
                    getShopGoodLiveData.postValue(it)
                } else {
                    // posted too, so the list ends its loading and asks for that page again
                    getShopGoodLiveData.postValue(it)
                    ToastUtils.showToast(it.message)
                }
            }
        }
    }

    //快递兑换硬币
    val expressCoinLiveData = MutableLiveData<GSBaseResponse<ExchangePaymentBean>>()
    fun expressCoin(
        goodSnowIdList: List<Long>,
    ) {
        viewModelScope.launch {
            runCatching {
                //构建请求参数

                val map = basePostBody()
                // The ids are put in as a list, so Gson writes them as a JSON array of numbers.
                map["goodSnowIdList"] = goodSnowIdList
                retrofitManager.apiService.expressCoin(Gson().toJson(map))
            }.onSuccess {
                //状态处理
                if (it.isSuccess()) {
                    expressCoinLiveData.postValue(it)
                } else {
                    ToastUtils.showToast(it.message)
                }
            }
        }
    }
}
