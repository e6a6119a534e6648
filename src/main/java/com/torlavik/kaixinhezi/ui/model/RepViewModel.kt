/*
 * Loads a paged item list, a banner list, and exchanges chosen items for coins, each through its
 * own API call launched in viewModelScope. Each call posts its result to its own LiveData for the
 * screen to observe. getShopGoodList also keeps the last page it received in getShopGoodListBean.
 * Only getShopGoodList reports a thrown failure, by posting null; the other two drop exceptions
 * without a toast or post.
 */
package com.torlavik.kaixinhezi.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.BannerBean
import com.torlavik.kaixinhezi.bean.ExchangePaymentBean
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.bean.PacksackBean
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.utlis.HmacSha256Util
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch

class RepViewModel: BaseViewModel() {

    /**
     * 获取背包
     */
    var getShopGoodListBean = mutableListOf<PacksackBean> ()
    val getShopGoodLiveData = MutableLiveData<GSBaseResponse<List<PacksackBean>>?>()
    fun getShopGoodList(status: String ,pageNum: Int,pageSize: Int) {
        viewModelScope.launch {
            runCatching {
                val map = basePostBody()
                map["status"] = status
                map["pageNum"] = pageNum
                map["pageSize"] = pageSize
                retrofitManager.apiService.getShopGoodList(Gson().toJson(map))
            }.onSuccess { response ->
                val goods = response.data
                if (goods != null){
                    // Replaces rather than appends, so the list holds only the most recent page,
                    // e.g. page 2 after loading pages 1 then 2.
                    getShopGoodListBean = goods.toMutableList()
                    getShopGoodLiveData.postValue(response)
                }else{
                    ToastUtils.showToast(response.message)
                    // The response is posted even with null data, so observers must check data
                    // themselves.
                    getShopGoodLiveData.postValue(response)
                }
            }.onFailure {
                // Null here means the call threw, which observers can tell apart from a server
                // error response.
                getShopGoodLiveData.postValue(null)
            }
        }
    }

    /**
     * 获取轮播图
     */
    val getBannerLiveData = MutableLiveData<GSBaseResponse<List<BannerBean>>?>()
    fun getBannerList() {
        viewModelScope.launch {
            runCatching {
                // The request is signed over an empty string rather than over a JSON body.
                retrofitManager.apiService.getBannerList(HmacSha256Util.sign(""))
            }.onSuccess { response ->
                if (response.isSuccess()){
                    getBannerLiveData.postValue(response)
                }else{
                    // On a non-success response the LiveData keeps its previous value.
                    ToastUtils.showToast(response.message)
                }
            }.onFailure {

            }
        }
    }


    /**
     * 兑换金币
     */
    val expressCoinLiveData = MutableLiveData<GSBaseResponse<ExchangePaymentBean>?>()
    fun expressCoin(goodSnowIdList: List<Long>) {
        viewModelScope.launch {
            runCatching {
                val map = basePostBody()
                // Gson writes the id list as a JSON array in the body.
                map["goodSnowIdList"] = goodSnowIdList
                retrofitManager.apiService.expressCoin(Gson().toJson(map))
            }.onSuccess { response ->
                if (response.isSuccess()){
                    expressCoinLiveData.postValue(response)
                }else{
                    ToastUtils.showToast(response.message)
                }
            }.onFailure {

            }
        }
    }




}
