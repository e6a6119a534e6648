/*
 * Runs splash-screen network work in viewModelScope. getConfigList fetches classify entries,
 * splits them by type and saves both lists as JSON through AppMkHelper, while activateUser reports
 * device details to the server. Each call runs in its own coroutine and wraps the request in
 * runCatching. A successful response posts to that call's LiveData, and a failed response or
 * network error is shown as a toast instead. Neither call uses the other's result, so they can run
 * in any order.
 */
package com.torlavik.kaixinhezi.ui.model

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.kaixinhezi.MyApplication
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.utlis.AppSigning
import com.torlavik.kaixinhezi.utlis.GetChannelUtils
import com.torlavik.kaixinhezi.utlis.HmacSha256Util
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel() {

    /**
     * Posted only after both config lists are saved, so observers can read them from AppMkHelper
     * straight away.
     */
    val getConfigLiveData = MutableLiveData<Any>()
    val getActivateUserLiveData = MutableLiveData<Any>()

    /**
     * Returns the secure Android ID, or a fixed fallback string when the system returns null or
     * empty, so callers always get a non-null value.
     */
    fun getAndroidId(context: Context): String {
        val androidId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (androidId.isNullOrEmpty()) {
            // 处理Android ID为空的情况
            "default_value"
        } else {
            androidId
        }
    }

    /**
     * 获取配置文件
     */
    fun getConfigList() {
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService.getClassifyInfo(HmacSha256Util.sign(""))
            }.onSuccess {
                //当成功的时候，判断一下是否成功
                if (it.isSuccess()) {
                    // Type 0 entries go to CONFIG_LIST and type 1 entries to SHOP_CONFIG_LIST, and
                    // other types are dropped. A null data list saves an empty JSON array "[]"
                    // under both keys.
                    val webList = it.data.orEmpty().filter { bean ->
                        bean.type == 0
                    }
                    val shopList = it.data.orEmpty().filter { bean ->
                        bean.type == 1
                    }
                    val gson = Gson()
                    val jsonWebList = gson.toJson(webList)
                    val jsonShopList = gson.toJson(shopList)
                    AppMkHelper.encode(AppMkHelper.CONFIG_LIST, jsonWebList)
                    AppMkHelper.encode(AppMkHelper.SHOP_CONFIG_LIST, jsonShopList)
                    getConfigLiveData.postValue("")
                } else {
                    ToastUtils.showToast(it.message)
                }
            }.onFailure {
                // runCatching also catches the CancellationException thrown when viewModelScope is
                // cancelled, so that case is filtered out to avoid a toast after the screen
                // closes.
                if (it !is CancellationException) ToastUtils.showToast("网络异常")
            }
        }
    }

    /**
     * 上报设备访问信息
     */
    fun activateUser(oaid : String) {
        viewModelScope.launch {
            runCatching {
                // The map from basePostBody gets oaid, device id and channel added, then is
                // serialized to one JSON string for the request.
                val baseHashMap = basePostBody()
                baseHashMap["oaid"] = oaid
                baseHashMap["deviceId"] = AppSigning.getAndroidId(MyApplication.context).toString()
                baseHashMap["channel"] = GetChannelUtils.getChannel()
                val jsonStr = Gson().toJson(baseHashMap)
                retrofitManager.apiService.activateUser(jsonStr)
            }.onSuccess {
                //当成功的时候，判断一下是否成功
                if (it.isSuccess()) {
                    getActivateUserLiveData.postValue("")
                } else {
                    ToastUtils.showToast(it.message)
                }
            }.onFailure {
                if (it !is CancellationException) ToastUtils.showToast("网络异常")
            }
        }
    }


}
