/*
 * Requests payment methods, submits two kinds of purchase and polls payment status, each as one
 * apiService call launched in viewModelScope. Each call sits inside runCatching; a response whose
 * isSuccess() is true has its data posted to that method's LiveData, and any other response shows
 * its message as a toast. Purchase bodies are nested maps turned into JSON by Gson, with the six
 * shipping fields grouped under an "address" key. The methods share no state apart from these
 * LiveData fields and can be called in any order.
 */
package com.torlavik.kaixinhezi.ui.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.base.ErrorCode
import com.torlavik.kaixinhezi.bean.ExchangePaymentBean
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.bean.PayMentBean
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.utlis.HmacSha256Util
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class CheckstandViewModel: BaseViewModel() {

    /**
     * Holds the payment method list from getPayMent; nothing is posted when the call fails, so
     * observers keep the old value.
     */
    val getPayMentLiveData =  MutableLiveData<List<PayMentBean>>()
    val payLiveData=  MutableLiveData<ExchangePaymentBean>()
    val marketplacePurchasesLiveData=  MutableLiveData<ExchangePaymentBean>()
    val pricesHaveBeenUpdatedLiveData=  MutableLiveData<ExchangePaymentBean>()
    /**
     * Carries the raw Int status from getPayStatus, with no mapping to named states here.
     */
    val payStatusLiveData =  MutableLiveData<Int>()
    fun getPayMent() {
        viewModelScope.launch {
            runCatching {
                // Passes only the signature from HmacSha256Util and no other request fields.
                retrofitManager.apiService.getPayMethod(HmacSha256Util.sign(""))
            }.onSuccess {
                if (it.isSuccess()) {
                    getPayMentLiveData.postValue(it.data)
                } else {
                    ToastUtils.showToast(it.message)

                }

            }

        }
    }

    fun pay(address: String,
            area: String,
            city: String,
            name: String,
            phone: String,
            province: String,
            goodSnowIdList: List< Long> ,
            payMethodId: Long,
            payAmount: String) {
        viewModelScope.launch {
            runCatching {
                    // Sends, for example,
                    // {"goodSnowIdList":[1,2],"payMethodId":3,"payAmount":"9.90","address":{…}},
                    // where payAmount stays a JSON string because it is passed in as a String.
                    retrofitManager.apiService.pay(Gson().toJson(mutableMapOf(
                        "goodSnowIdList" to goodSnowIdList,
                        "payMethodId" to payMethodId,
                        "payAmount" to  payAmount,
                        "address" to mutableMapOf(
                            "address" to address,
                            "area" to area,
                            "city" to city,
                            "name" to name,
                            "phone" to phone,
                            "province" to province
                        )

                    )))
            }.onSuccess {
               if (it.isSuccess()) {
                   payLiveData.postValue(it.data)
               } else {
                   ToastUtils.showToast(it.message)
               }
            }.onFailure {
                // runCatching also catches the CancellationException thrown when viewModelScope is
                // cancelled, so this check keeps that case from showing the toast.
                if (it !is CancellationException) ToastUtils.showToast("网络异常")
            }
        }
    }


    fun marketplacePurchases(address: String,
                             area: String,
                             city: String,
                             name: String,
                             phone: String,
                             province: String,
                             goodId: Long,
                             payMethodId: Long,
                             payAmount: String) {
        viewModelScope.launch {
            runCatching {
                // Differs from the pay body by sending a single goodId in place of the
                // goodSnowIdList array.
                val json = Gson().toJson(
                    mutableMapOf(
                        "goodId" to goodId,
                        "payMethodId" to payMethodId,
                        "payAmount" to payAmount,
                        "address" to mutableMapOf(
                            "address" to address,
                            "area" to area,
                            "city" to city,
                            "name" to name,
                            "phone" to phone,
                            "province" to province
                        )
                    )
                )
                retrofitManager.apiService.marketplacePurchases(json)
            }.onSuccess {
                // The extra branch lets one error code still deliver its data: the observer of
                // pricesHaveBeenUpdatedLiveData receives it, and the message is shown as well.
                if (it.isSuccess() ) {
                    marketplacePurchasesLiveData.postValue(it.data)
                } else if(it.code==ErrorCode.PAY_AMOUNT_ERROR_2.code){
                    // the price has been updated
                    pricesHaveBeenUpdatedLiveData.postValue(it.data)
                    ToastUtils.showToast(it.message)
                }else {
                    ToastUtils.showToast(it.message)
                    // Only this unsuccessful-response branch also writes the message to the log.
                    Log.d("TAG", "marketplacePurchases: ${it.message}")
                }
            }.onFailure {
                // Only this method logs thrown failures; pay shows the network toast. In the others, a
                // thrown call ends with no post and no toast.
                Log.d("TAG", "marketplacePurchases22: ${it.message}")
            }
        }
    }

    fun getPayStatus(orderSnowId: Long) {
        viewModelScope.launch {
            runCatching {
                // Adds orderSnowId to the map from basePostBody() before Gson serializes it, so
                // the body carries whatever that map already holds plus this key.
                retrofitManager.apiService.getPayStatus(Gson().toJson(basePostBody().apply {
                    put("orderSnowId",orderSnowId)
                }))
            }.onSuccess {
                if (it.isSuccess()) {
                    // The status is posted on each successful response, so a repeated call
                    // re-delivers the value even when it has not changed.
                    payStatusLiveData.postValue(it.data)
                } else {
                    ToastUtils.showToast(it.message)

                }

            }
        }
    }


}
