/*
 * Holds the order-confirmation screen's calls to the API service and reports their results through
 * LiveData fields the screen observes. Each public method launches one coroutine in viewModelScope
 * and wraps the request in runCatching. The outcome then goes either to a result LiveData or, for
 * the two exchange calls, to the shared errorPayLiveData signal. The methods keep no state between
 * calls except the cached address list, so they can be called in any order.
 */
package com.torlavik.kaixinhezi.ui.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.base.ErrorCode
import com.torlavik.kaixinhezi.bean.AddressBean
import com.torlavik.kaixinhezi.bean.ExchangePaymentBean
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.bean.PayMentBean
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.utlis.HmacSha256Util
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.math.BigDecimal

class ConfirmOrderViewModel  : BaseViewModel() {
    val getAddressListLiveData = MutableLiveData<GSBaseResponse<List<AddressBean>>>()
    /**
     * Cached copy of the last address list, replaced only when a response carries non-null data,
     * so a null reply keeps the previous list.
     */
    var addressListBean = mutableListOf<AddressBean>()
    val exchangeLiveData=MutableLiveData<ExchangePaymentBean?>()
    /**
     * Shared failure signal for exchange and mallToExchangeForGoldCoins, posted both on a
     * non-success response and on a thrown exception.
     */
    val errorPayLiveData=MutableLiveData<Any>()
    val mallToExchangeLiveData=MutableLiveData<ExchangePaymentBean?>()
    val priceUpdatesLiveData=MutableLiveData<ExchangePaymentBean?>()
    val expressAmountLiveData=MutableLiveData<BigDecimal>()
    val getPayMentLiveData=MutableLiveData<MutableList<PayMentBean>?>()


    /**
     * 获取收货地址列表
     */
    fun getAddressList(){
        viewModelScope.launch {
            // runCatching also catches coroutine cancellation, and the empty onFailure means
            // network errors post nothing at all.
            runCatching {
                retrofitManager.apiService.getAddressList(HmacSha256Util.sign(""))
            }.onSuccess {
               var data= it.data
                if (data != null) {
                    addressListBean= data.toMutableList()
                }
                // Posts the whole response, success or not, so observers must check its code or
                // data themselves.
                getAddressListLiveData.postValue(it)
            }.onFailure {
            }
        }

    }

    /**
     *
     * 兑换商品，提交商品 id 列表和收货地址
     */
    fun exchange(
        address:String,
        area:String,
        city:String,
        name:String,
        phone:String,
        province:String,
        goodSnowIdList: MutableList<Long>
        ){
        viewModelScope.launch {
            runCatching {
                // The address fields are nested under an "address" key, beside the id list, so
                // Gson yields a shape like
                // {"goodSnowIdList":[1,2],"address":{"address":…,"area":…}}.
                val addressMap = mutableMapOf<String,String?>()
                addressMap.put("address",address)
                addressMap.put("area",area)
                addressMap.put("city",city)
                addressMap.put("name",name)
                addressMap.put("phone",phone)
                addressMap.put("province",province)
                val map= mutableMapOf<String,Any?>()
                map.put("goodSnowIdList",goodSnowIdList)
                map.put("address",addressMap)
                val json= Gson().toJson(map)
                retrofitManager.apiService.exchange(json)
            }.onSuccess {
                if (it.isSuccess()){
                    exchangeLiveData.postValue(it.data)
                }else{
                    // A non-success code both signals errorPayLiveData and shows the server
                    // message, while exchangeLiveData stays unchanged.
                    errorPayLiveData.postValue("")
                    ToastUtils.showToast(it.message)
                    Log.d("TAG", "exchange: "+it.message)
                }

            }.onFailure {
                errorPayLiveData.postValue("")
                Log.d("TAG", "exchange2: "+it.message)
            }

        }

    }


    /**
     * 金币兑换商城商品，返回码 200018 表示价格已更新
     */
    fun mallToExchangeForGoldCoins(
        address:String,
        area:String,
        city:String,
        goodId:Long,
        name:String,
        phone:String,
        province:String,
        coin:String
    ){
        viewModelScope.launch {
            runCatching {
                // Unlike exchange, fields are added flat onto the map from basePostBody rather
                // than nested under an address object.
                val map= basePostBody()
                map.put("address",address)
                map.put("area",area)
                map.put("city",city)
                map.put("goodId",goodId)
                map.put("name",name)
                map.put("phone",phone)
                map.put("province",province)
                map.put("coin",coin)

                val json= Gson().toJson(map)
                retrofitManager.apiService.mallToExchangeForGoldCoins(json)
            }.onSuccess {
                if (it.isSuccess()){
                    mallToExchangeLiveData.postValue(it.data)
                }else if (it.code==ErrorCode.PAY_AMOUNT_ERROR_3.code){
                    priceUpdatesLiveData.postValue(it.data)
                    ToastUtils.showToast(it.message)
                } else{
                    errorPayLiveData.postValue("")
                    ToastUtils.showToast(it.message)
                    Log.d("TAG", "mallToExchangeForGoldCoins: "+it.message)
                }

            }.onFailure {
                errorPayLiveData.postValue("")
                Log.d("TAG", "mallToExchangeForGoldCoins2: "+it.message)
            }

        }

    }

    /**
     *
     * 获取快递费用
     */
    fun expressAmount(){
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService.expressAmount(HmacSha256Util.sign(""))
            }.onSuccess {
                // Success is judged by non-null data here, not by isSuccess, so a non-success
                // reply that still carries data is posted.
                if (it.data != null) {
                    expressAmountLiveData.postValue(it.data)
                }else{
                    ToastUtils.showToast(it.message)
                }

            }.onFailure {
                // Cancellation is excluded so that leaving the screen mid-request shows no
                // network-error toast.
                if (it !is CancellationException) ToastUtils.showToast("网络异常")
            }

        }

    }

    /**
     * 获取可使用的支付方式列表
     */
    fun getPayMent(){
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService.getPayMethod(HmacSha256Util.sign(""))
            }.onSuccess {
                // On a non-success code only a toast is shown, and getPayMentLiveData keeps its
                // earlier value.
                if (it.isSuccess()) {
                    getPayMentLiveData.postValue(it.data)
                }else{
                    ToastUtils.showToast(it.message)
                }
            }.onFailure {
            }
        }
    }


}
