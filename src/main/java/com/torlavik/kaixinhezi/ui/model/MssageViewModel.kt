/*
 * Loads pages of messages and marks messages as read, each as one request launched in
 * viewModelScope. getMessageList keeps the latest page in messageListBean and posts the whole
 * response, so observers can read its fields beyond the list. theInformationHasBeenRead posts the
 * returned user data to readLiveData.
 */
package com.torlavik.kaixinhezi.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.bean.MessageBean
import com.torlavik.kaixinhezi.bean.ObtainUserBean
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.utlis.HmacSha256Util
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch

class MssageViewModel : BaseViewModel() {
    val getMessageListLiveData = MutableLiveData<GSBaseResponse<List<MessageBean>>>()
    val readLiveData = MutableLiveData<ObtainUserBean>()
    /**
     * Holds only the last page fetched. Each successful getMessageList replaces it rather than
     * appending, so loading page 2 drops the items from page 1.
     */
    var messageListBean: List<MessageBean> = mutableListOf()

    //获取消息
    fun getMessageList(pageNum: Int, pageSize: Int) {
        viewModelScope.launch {
            runCatching {
                val map = basePostBody()
                map["pageNum"] = pageNum
                map["pageSize"] = pageSize


                retrofitManager.apiService.getMessageList(Gson().toJson(map))

            }.onSuccess { response ->
                response.data?.let {
                    messageListBean = it.toMutableList()
                    getMessageListLiveData.postValue(response)
                } ?: run {
                    // When the reply data is null, the message is shown and messageListBean and
                    // the LiveData stay unchanged.
                    ToastUtils.showToast(response.message)
                }
            }
        }
    }


    //标记信息已读
    fun theInformationHasBeenRead(){
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService.theInformationHasBeenRead(  HmacSha256Util.sign(""))
            }.onSuccess {
                // A reply with null data posts nothing and shows no message.
                it.data?.let {
                    readLiveData.postValue(it)
                }

            }
        }
    }
}
