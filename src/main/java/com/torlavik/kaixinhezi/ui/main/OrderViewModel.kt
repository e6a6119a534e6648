/*
 * Runs the order screen's network requests. Each public method launches a coroutine in
 * viewModelScope, calls retrofitManager.apiService inside runCatching, and publishes the result
 * with postValue to its own LiveData, which observers receive on the main thread. When the server
 * reports failure, the response message is shown as a toast. A thrown error produces no output,
 * except in getBoxBuy. The methods share no state beyond these LiveData fields.
 */
package com.torlavik.kaixinhezi.ui.main

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.base.ErrorCode
import com.torlavik.kaixinhezi.bean.BoxBuyBean
import com.torlavik.kaixinhezi.bean.CouponBean
import com.torlavik.kaixinhezi.bean.PayMentBean
import com.torlavik.kaixinhezi.bean.RankBean
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.utlis.HmacSha256Util
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch

class OrderViewModel : BaseViewModel() {

    val getPayMentLiveData = MutableLiveData<List<PayMentBean>?>()
    fun getPayMent(){
        viewModelScope.launch {
            runCatching {
                // This is the only request here whose argument comes from HmacSha256Util.sign
                // rather than a Gson-serialized parameter map.
                retrofitManager.apiService.getPayMethod(
                    HmacSha256Util.sign("")
                )
            }.onSuccess { response ->
                if (response.isSuccess()) {
                    getPayMentLiveData.postValue(response.data)
                } else {
                    ToastUtils.showToast(response.message)
                }
            }.onFailure { error ->

            }
        }
    }


    val getCoupunListLiveData = MutableLiveData<List<CouponBean>?>()

    fun getCouponList(boxId:Int){
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService.getCouponList(
                    Gson().toJson(basePostBody().apply {
                        put("boxId",boxId)
                    })
                )
            }.onSuccess { response ->

                if (response.isSuccess()) {
                    Log.e("tag","11111111111")
                    getCoupunListLiveData.postValue(response.data)
                } else {
                    ToastUtils.showToast(response.message)
                }
            }.onFailure { error ->

            }
        }
    }


    val getboxBuyLiveData = MutableLiveData<BoxBuyBean?>()
    val errorBuySxLiveData = MutableLiveData<Any?>()
    val errorBuyLiveData = MutableLiveData<Any?>()
    /**
     * This method builds a plain map instead of using basePostBody, and it drops any id left at
     * zero. For example, couponId 0 sends no couponId key, while payAmount is always sent. It has
     * three outcomes: success fills getboxBuyLiveData, PAY_AMOUNT_ERROR_1 fills
     * errorBuySxLiveData, and any other failure fills errorBuyLiveData.
     */
    fun getBoxBuy(payAmount:String,boxId:Long,couponId:Long,drawId:Int,payMethodId:Long){
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService.getBoxBuy(
                    Gson().toJson(mutableMapOf<String, Any>().apply {
                        put("payAmount",payAmount)
                        if(boxId!=0L)
                            put("boxId",boxId)
                        if(couponId!=0L)
                            put("couponId",couponId)
                        if(drawId!=0)
                            put("drawId",drawId)
                        if(payMethodId!=0L)
                            put("payMethodId",payMethodId)
                    })
                )
            }.onSuccess { response ->
                if(response.code == ErrorCode.PAY_AMOUNT_ERROR_1.code){
                    errorBuySxLiveData.postValue("")
                    ToastUtils.showToast(response.message)
                    return@launch
                }
                if (response.isSuccess()) {
                    getboxBuyLiveData.postValue(response.data)
                } else {
                    errorBuyLiveData.postValue("")
                    ToastUtils.showToast(response.message)
                }
            }.onFailure { error ->
                errorBuyLiveData.postValue("")
            }
        }
    }

    val payStatusLiveData = MutableLiveData<Long?>()
    fun getPayStatus(orderSnowId:Long){
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService.getPayStatus(
                    Gson().toJson(basePostBody().apply {
                        put("orderSnowId",orderSnowId)
                    })
                )
            }.onSuccess { response ->
                if(response.data?.toInt() == 1){
                    // The order id is posted back, so the observer learns which order has been
                    // paid.
                    payStatusLiveData.postValue(orderSnowId)
                }else{
                    ToastUtils.showToast(response.message)
                }
            }.onFailure { error ->

            }
        }
    }

    val dataRankLiveData = MutableLiveData<List<RankBean>?>()
    fun getRank(boxId:Int,pageNum:Int){
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService.getDataRank(
                    Gson().toJson(basePostBody().apply {
                        put("boxId",boxId)
                        put("pageNum",pageNum)
                        // The page size is fixed at 20. Only the page number comes from the
                        // caller.
                        put("pageSize",20)
                    })
                )
            }.onSuccess { response ->
                if (response.isSuccess()) {
                    dataRankLiveData.postValue(response.data)
                } else {
                    ToastUtils.showToast(response.message)
                }
            }.onFailure { error ->

            }
        }
    }

}
