/*
 * Pages through the user's coupons for one status, ten at a time, and publishes the accumulated
 * list through getCoupunListLiveData. getCouponList and refreshCouponList reset the page counter
 * and last-page flag. loadMoreCoupons moves to the next page. All three hand off to loadCoupons,
 * which reads the shared counters to build the request. A page of fewer than ten items sets
 * isLastPage, which blocks loadMoreCoupons until a reset.
 */
package com.torlavik.kaixinhezi.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.CouponBean
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch

class MyCouponsViewModel : BaseViewModel() {
    val getCoupunListLiveData = MutableLiveData<List<CouponBean>>()
    private var currentPage = 1
    private val pageSize = 10
    private var isLastPage = false

    /**
     * Starts over at page 1. refreshCouponList performs the same reset.
     */
    fun getCouponList(status: Int) {
        currentPage = 1
        isLastPage = false
        this.loadCoupons(status)
    }

    /**
     * Does nothing once isLastPage is set. Otherwise it asks for page 2 after page 1, and so on,
     * with the caller passing the status again.
     */
    fun loadMoreCoupons(status: Int) {
        if (!isLastPage) {
            currentPage++
            this.loadCoupons(status)
        }
    }

    fun refreshCouponList(status: Int) {
        currentPage = 1
        isLastPage = false
        this.loadCoupons(status)
    }


    fun loadCoupons(status: Int) {
        viewModelScope.launch {
            kotlin.runCatching {
                val data: MutableMap<String, Any> = basePostBody()
                data["status"] = status
                // The page fields go out as strings while status stays an Int, all added to the
                // map returned by basePostBody.
                data["pageNum"] = currentPage.toString()
                data["pageSize"] = pageSize.toString()
                val json = Gson().toJson(data)
                retrofitManager.apiService.getCouponList(json)
            }.onSuccess {
                if (it.isSuccess()) {
                    // A later page is added to the list, and a short page is the last one.
                    val data = it.data.orEmpty()
                    getCoupunListLiveData.postValue(if (currentPage == 1) data else getCoupunListLiveData.value.orEmpty() + data)
                    isLastPage = data.size < pageSize
                } else {
                    ToastUtils.showToast(it.message)
                }

            }
        }
    }
}
