/*
 * Loads the user's orders one page at a time and runs two per-order actions, after-sales and
 * confirm receipt. Each posts its server response to its own LiveData. Every call builds a JSON
 * body from basePostBody plus its own fields and launches it in viewModelScope. No paging state is
 * kept here, so the caller chooses the status, page number and page size for orderList. orderList
 * also keeps a mutable copy of the last non-null order page in orderListBean. The getters return
 * the backing MutableLiveData itself, so observers can set values on it as well.
 */
package com.torlavik.kaixinhezi.ui.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch
import unnamed.OrderGeneralBean

class OrderGeneralViewModel : BaseViewModel() {
    private val _orderListLiveData: MutableLiveData<GSBaseResponse<List<OrderGeneralBean>>> =
        MutableLiveData()
    private val _afterSalesLiveData: MutableLiveData<GSBaseResponse<Long>> = MutableLiveData()
    private val _confirmReceiptLiveData: MutableLiveData<GSBaseResponse<Long>> = MutableLiveData()
    /**
     * Replaced rather than appended on each non-null page, so it holds only the most recent page.
     */
    var orderListBean: MutableList<OrderGeneralBean> = mutableListOf()

    fun getOrderListLiveData(): MutableLiveData<GSBaseResponse<List<OrderGeneralBean>>> {
        return _orderListLiveData
    }

    fun getAfterSalesLiveData(): MutableLiveData<GSBaseResponse<Long>> {
        return _afterSalesLiveData
    }

    fun getConfirmReceiptLiveData(): MutableLiveData<GSBaseResponse<Long>> {
        return _confirmReceiptLiveData
    }

    fun orderList(status: String, pageNum: Int, pageSize: Int) {
        viewModelScope.launch {
            kotlin.runCatching {
                val data: MutableMap<String, Any> = basePostBody()
                data["status"] = status
                // Unlike the coupon and card models, the page fields here are sent as numbers and
                // status as a String.
                data["pageNum"] = pageNum
                data["pageSize"] = pageSize
                val json = Gson().toJson(data)
                retrofitManager.apiService.orderList(json)
            }.onSuccess {
                // Non-null data posts the whole response. Null data shows the message whether or
                // not the server reported success, and is posted too, so the list ends its loading
                // and asks for that page again.
                it.data?.let { orders ->
                    orderListBean = orders.toMutableList()
                    _orderListLiveData.postValue(it)
                } ?: run {
                    _orderListLiveData.postValue(it)
                    ToastUtils.showToast(it.message)
                    Log.d("TAG", "orderList: ${it.message}")
                }
            }.onFailure {
                Log.d("TAG", "orderList222: ${it.message}")
            }
        }
    }


    fun afterSales(orderId: Long) {
        viewModelScope.launch {
            kotlin.runCatching {
                val data: MutableMap<String, Any> = basePostBody()
                data["orderId"] = orderId
                val json = Gson().toJson(data)
                retrofitManager.apiService.afterSales(json)
            }.onSuccess {
                // Only a success response is posted. Otherwise the message is toasted and
                // _afterSalesLiveData keeps its previous value.
                if (it.isSuccess()) {
                    _afterSalesLiveData.postValue(it)
                } else {
                    ToastUtils.showToast(it.message)
                }
            }


        }
    }

    fun confirmReceipt(orderId: Long) {
        viewModelScope.launch {
            kotlin.runCatching {
                val data: MutableMap<String, Any> = basePostBody()
                data["orderId"] = orderId
                val json = Gson().toJson(data)
                retrofitManager.apiService.confirmReceipt(json)
            }.onSuccess {
                // Follows the same pattern as afterSales but posts to its own LiveData, so a
                // screen can tell the two results apart.
                if (it.isSuccess()) {
                    _confirmReceiptLiveData.postValue(it)
                } else {
                    ToastUtils.showToast(it.message)
                }
            }


        }
    }
}
