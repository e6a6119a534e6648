/*
 * Loads home-screen data from the API service: banners, a paged and optionally filtered box list,
 * a popular box list, sign-in status, a sign-in action and a sign-in image. Each method runs one
 * request in its own viewModelScope coroutine, so it is cancelled with the view model. A
 * successful response goes to its LiveData for observers. An unsuccessful one shows its message as
 * a toast, and a thrown error does neither. The calls are independent and need no order.
 */
package com.torlavik.kaixinhezi.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.BannerBean
import com.torlavik.kaixinhezi.bean.BoxBean
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.bean.SignImgBean
import com.torlavik.kaixinhezi.bean.SignListBean
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.utlis.HmacSha256Util
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch

class ToolViewModel : BaseViewModel()
{


    /**
     * Holds the whole response wrapper, not just the banner list, so observers read the list
     * through it.
     */
    val getBannerLiveData = MutableLiveData<GSBaseResponse<List<BannerBean>>>()

    //获取盲盒列表
    val getBoxListLiveData = MutableLiveData<GSBaseResponse<List<BoxBean>>>()

    //获取热卖盲盒列表
    val getBoxListRqLiveData = MutableLiveData<GSBaseResponse<List<BoxBean>>>()

    //获取签到信息
    val getSignInfoLiveData = MutableLiveData<GSBaseResponse<SignListBean>>()

    //签到
    val getSignLiveData = MutableLiveData<GSBaseResponse<Any>>()

    //获取签到图片
    val getSignImgLiveData = MutableLiveData<SignImgBean>()


    //获取Banner列表
    fun getBannerList() {
        viewModelScope.launch(){
            // Any exception from the request stops here, and with no onFailure branch the LiveData
            // keeps its previous value.
            runCatching {
                retrofitManager.apiService.getBannerList(

                    HmacSha256Util.sign("")
                )
            }.onSuccess {
                if (it.isSuccess()) {
                    getBannerLiveData.postValue(it)
                } else {
                    ToastUtils.showToast(it.message)
                }
            }
        }
    }

    //获取盲盒列表
    fun getBoxList(classify:Int,pageNum:Int) {
        viewModelScope.launch(){
            runCatching {
                // Starts from the shared base body and adds the filter and page before the body is
                // serialized to JSON.
                val body = basePostBody()
                body["classify"] =  classify
                body["pageNum"] =  pageNum
                // A classify of 0 removes the key, so no category filter is sent: classify 0 with
                // pageNum 2 sends only pageNum 2 besides the base fields.
                if(classify == 0){
                    body.remove("classify")
                }

                retrofitManager.apiService.getBoxListNew(
                    Gson().toJson(body)
                )
            }.onSuccess {
                if (it.isSuccess()) {
                    getBoxListLiveData.postValue(it)
                } else {
                    ToastUtils.showToast(it.message)
                }
            }
        }
    }


    //获取热卖盲盒列表
    fun getBoxListRq() {
        viewModelScope.launch(){
            runCatching {
                val body = basePostBody()
                // Uses the same endpoint as getBoxList, but this flag selects popular items and no
                // page is sent; a separate LiveData keeps the two lists apart.
                body["popularGoods"] =  1

                retrofitManager.apiService.getBoxListNew(
                    Gson().toJson(body)
                )
            }.onSuccess {
                if (it.isSuccess()) {
                    getBoxListRqLiveData.postValue(it)
                } else {
                    ToastUtils.showToast(it.message)
                }
            }
        }
    }

    //获取签到信息
    fun getSignInfo() {
        viewModelScope.launch(){
            runCatching {
                retrofitManager.apiService.getSignInfo(

                    HmacSha256Util.sign("")
                )
            }.onSuccess {
                if (it.isSuccess()) {
                    getSignInfoLiveData.postValue(it)
                } else {
                    ToastUtils.showToast(it.message)
                }
            }
        }
    }

    //签到
    fun getSign() {
        viewModelScope.launch(){
            runCatching {
                retrofitManager.apiService.getSign(

                    HmacSha256Util.sign("")
                )
            }.onSuccess {
                if (it.isSuccess()) {
                    getSignLiveData.postValue(it)
                } else {
                    ToastUtils.showToast(it.message)
                }
            }
        }
    }

    //获取签到图片
    fun getSignImg() {
        viewModelScope.launch(){
            runCatching {
                retrofitManager.apiService.getSignImg(

                    HmacSha256Util.sign("")
                )
            }.onSuccess {
                if (it.isSuccess()) {
                    // Unlike the other calls, only the response data is posted, so observers see
                    // neither status nor message.
                    getSignImgLiveData.postValue(it.data)
                } else {
                    ToastUtils.showToast(it.message)
                }
            }
        }
    }





}
