/*
 * Pages through the user's prop cards for one status, ten per request, and keeps the loaded cards
 * in getCardListLiveData. getCardList and refreshCardList reset the page counter and last-page
 * flag, and loadMoreCards moves to the next page. Each goes through the private loadCards. Unlike
 * the coupon model, this one builds the request map without basePostBody. It also accepts a page
 * whenever its data is non-null, without checking for success.
 */
package com.torlavik.kaixinhezi.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.CardBean
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch

class MyPropCardViewModel : BaseViewModel() {

    val getCardListLiveData = MutableLiveData<List<CardBean>>()
    private var currentPage = 1
    private val pageSize = 10
    private var isLastPage = false

    fun getCardList(status: Int) {
        currentPage = 1
        isLastPage = false
        this.loadCards(status)
    }

    /**
     * Skipped once a short page has set isLastPage; getCardList or refreshCardList clears the flag
     * again.
     */
    fun loadMoreCards(status: Int) {
        if (!isLastPage) {
            currentPage++
            this.loadCards(status)
        }
    }

    fun refreshCardList(status: Int) {
        currentPage = 1
        isLastPage = false
        this.loadCards(status)
    }


    private fun loadCards(status: Int) {
        viewModelScope.launch {
            kotlin.runCatching {
                val data: Map<String, Any> =
                    mapOf(
                        "status" to status,
                        "pageNum" to currentPage.toString(),
                        "pageSize" to pageSize.toString()
                    )
                val json = Gson().toJson(data)
                retrofitManager.apiService.getMyCardList(json)
            }.onSuccess {
                it.data.let { data ->
                    if (data != null) {
                        if (currentPage == 1) {
                            getCardListLiveData.postValue(data)
                        } else {
                            // This is a new page load, so we append to the existing data
                            val currentList = getCardListLiveData.value as MutableList<CardBean>? ?: mutableListOf()
                            // For example, 10 cards from page 1 plus 4 from page 2 give 14, and
                            // because those 4 are under pageSize, page 2 counts as the last page.
                            currentList.addAll(data)
                            getCardListLiveData.postValue(currentList)
                        }

                        // Update the last page flag based on the number of items received
                        isLastPage = data.size < pageSize
                    } else {
                        // Null data shows the server message and leaves both the posted list and
                        // isLastPage as they were.
                        ToastUtils.showToast(it.message)
                    }
                }
            }
        }
    }
}
