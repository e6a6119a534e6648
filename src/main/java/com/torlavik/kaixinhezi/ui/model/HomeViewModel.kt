/*
 * Loads home-screen data from retrofitManager.apiService and passes each result to the UI through
 * its own MutableLiveData. Each method starts a coroutine in viewModelScope, so the work is
 * cancelled when the ViewModel is cleared. Each call is wrapped in runCatching with only an
 * onSuccess branch, so a thrown exception posts nothing and shows no toast. A response with
 * non-null data is posted, and a response with null data shows its message as a toast instead.
 */
package com.torlavik.kaixinhezi.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.MyApplication
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.base.ErrorCode
import com.torlavik.kaixinhezi.bean.BannerBean
import com.torlavik.kaixinhezi.bean.BoxBean
import com.torlavik.kaixinhezi.bean.BoxGood
import com.torlavik.kaixinhezi.bean.CardBean
import com.torlavik.kaixinhezi.bean.DetailInfoBean
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.bean.NoteiceBean
import com.torlavik.kaixinhezi.bean.ObtainUserBean
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.utlis.AppSigning
import com.torlavik.kaixinhezi.utlis.HmacSha256Util
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    /**
     * Refilled only when a box-list response carries data, so a call with null data leaves the
     * previous list in place.
     */
    var boxListBean: MutableList<BoxBean> = arrayListOf()

    val getBoxListLiveData = MutableLiveData<GSBaseResponse<List<BoxBean>>>() //盒子列表
    fun getBoxList() {
        viewModelScope.launch {
            runCatching {
                // The request takes only the body built by HmacSha256Util.sign and has no per-call
                // fields.
                retrofitManager.apiService.getBoxList(HmacSha256Util.sign(""))
            }.onSuccess {
                it.data?.let { boxes ->
                    boxListBean.clear()
                    boxListBean.addAll(boxes)
                    // The whole response is posted, not just the list, so observers also get its
                    // code and message. postValue can merge quick successive results into the last
                    // one.
                    getBoxListLiveData.postValue(it)
                } ?: ToastUtils.showToast(it.message)
            }
        }
    }

    val getDetailInfoLiveData = MutableLiveData<DetailInfoBean>() //盒子详情
    fun getDetailInfo(id: Int) {
        viewModelScope.launch {
            runCatching {
                // basePostBody supplies the shared fields, the box id is added, and Gson
                // serializes the map to a JSON string for the request.
                retrofitManager.apiService.getDetailInfo(Gson().toJson(basePostBody().apply {
                    this["id"] = id
                }))
            }.onSuccess {
                it.data?.let { data ->
                    getDetailInfoLiveData.postValue(data)
                } ?: run {
                    // When the server reports that the box no longer exists, an empty string is
                    // posted here so observers can refresh. The toast is still shown afterwards.
                    if (it.code ==ErrorCode.BOX_NOT_EXIT.code){
                        notifyDataSetChangedLiveData.postValue("")
                    }
                    ToastUtils.showToast(it.message)
                }
            }
        }
    }

    /**
     * Only the emission matters, not the value. It is declared after getDetailInfo but is read
     * only inside that method's coroutine, which runs after construction.
     */
    val notifyDataSetChangedLiveData = MutableLiveData<Any>() //通知adapter更新
    val getDetailInfoNewLiveData = MutableLiveData<DetailInfoBean>() //盒子详情
    /**
     * Sends the same request and handles errors the same way as getDetailInfo. A success goes to
     * getDetailInfoNewLiveData, so observers of one never receive the other's results.
     */
    fun getDetailInfoNew(id: Int) {
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService.getDetailInfo(Gson().toJson(basePostBody().apply {
                    this["id"] = id
                }))
            }.onSuccess {
                it.data?.let { data ->
                    getDetailInfoNewLiveData.postValue(data)
                } ?: run {
                    if (it.code ==ErrorCode.BOX_NOT_EXIT.code){
                        notifyDataSetChangedLiveData.postValue("")
                    }
                    ToastUtils.showToast(it.message)
                }
            }
        }
    }


    val getCardListLiveData = MutableLiveData<List<CardBean>>()//背包-查询所有卡牌
    fun getCardList() {
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService.getCardList(HmacSha256Util.sign(""))
            }.onSuccess {
                it.data?.let { data ->
                    getCardListLiveData.postValue(data)
                } ?: ToastUtils.showToast(it.message)
            }
        }
    }

    val obtainUserLiveData = MutableLiveData<ObtainUserBean>()//获取用户信息
    fun obtainUserInformation() {
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService.obtainUserInformation(HmacSha256Util.sign(""))
            }.onSuccess {
                it.data?.let { data ->
                    obtainUserLiveData.postValue(data)
                } ?: ToastUtils.showToast(it.message)
            }
        }
    }

    val buyResultLiveData = MutableLiveData<List<BoxGood>>()//开盒-开盒结果
    fun getBuyResult(orderId: Long) {
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService.getBuyResult(Gson().toJson(basePostBody().apply {
                    // The order id is sent as a Long under the key orderId, next to the base
                    // fields.
                    this["orderId"] = orderId
                }))
            }.onSuccess {
                it.data?.let { data ->
                    buyResultLiveData.postValue(data)
                } ?: ToastUtils.showToast(it.message)
            }
        }
    }

    val redrawCardLiveData = MutableLiveData<List<BoxGood>>()//重抽卡牌
    fun getRedrawCard(orderId: Long, cardId: Long) {
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService.getRedrawCard(Gson().toJson(basePostBody().apply {
                    // Both ids go into one body. The returned goods list is only posted and is not
                    // merged into any local state.
                    this["cardId"] = cardId
                    this["orderId"] = orderId
                }))
            }.onSuccess {
                it.data?.let { data ->
                    redrawCardLiveData.postValue(data)
                } ?: ToastUtils.showToast(it.message)
            }
        }
    }

    val getWinningDatLiveData = MutableLiveData<List<NoteiceBean>>()//中奖信息
    fun getWinningData() {
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService.getWinningData(Gson().toJson(basePostBody().apply {
                    // Identifies the device by the Android ID that AppSigning reads through the
                    // application context, sent as a string.
                    this["device"] = AppSigning.getAndroidId(MyApplication.context).toString()
                }))
            }.onSuccess {
                it.data?.let { data ->
                    getWinningDatLiveData.postValue(data)
                } ?: ToastUtils.showToast(it.message)
            }
        }
    }

    val getIconListLiveData = MutableLiveData<List<BannerBean>>()//查询广告信息
    fun getIconList() {
        viewModelScope.launch {
            runCatching {
                // Uses the same signed body as getBoxList. Banner results are posted as they come
                // and are not cached.
                retrofitManager.apiService.getIconList(HmacSha256Util.sign(""))
            }.onSuccess {
                it.data?.let { data ->
                    getIconListLiveData.postValue(data)
                } ?: ToastUtils.showToast(it.message)
            }
        }
    }


}
