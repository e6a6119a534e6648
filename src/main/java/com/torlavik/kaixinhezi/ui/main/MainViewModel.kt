/*
 * Fetches and posts the home screen's server data: app version, new-user red packets and claims,
 * the open-app popup, the gameplay guide text and a last-access report. Each public method
 * launches its own coroutine in viewModelScope and calls retrofitManager.apiService inside
 * runCatching. Successful results are written to one of the LiveData fields for the UI to observe,
 * and server-side failures show the response message as a toast. The methods share no state and
 * need no calling order, apart from getDataList writing to MyApplication.gameplay_guide.
 */
package com.torlavik.kaixinhezi.ui.main

import androidx.lifecycle.MutableLiveData
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.MyApplication
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.BannerBean
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.bean.NewUserRedBean
import com.torlavik.kaixinhezi.bean.VersionBean
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.utlis.AppSigning
import com.torlavik.kaixinhezi.utlis.AppUtils
import com.torlavik.kaixinhezi.utlis.GetChannelUtils
import com.torlavik.kaixinhezi.utlis.HmacSha256Util
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {
    /**
     * Holds null when a successful response carries no data, since it.data is posted unchanged.
     */
    val getVersionLiveData = MutableLiveData<VersionBean?>()
    val getNewUserRedListLiveData = MutableLiveData<List<NewUserRedBean>?>()
    /**
     * Only ever receives the empty string as a completion signal, so observers should react to the
     * emission and not read its value.
     */
    val getNewUserRedLiveData = MutableLiveData<Any?>()
    val getNewUserRedAllLiveData = MutableLiveData<Any?>()
    /**
     * Receives the whole response wrapper rather than just data, so observers can read fields
     * beyond the payload.
     */
    val openAppPopLiveData = MutableLiveData<GSBaseResponse<BannerBean>?>()
    val newOpenAppPopLiveData = MutableLiveData<GSBaseResponse<BannerBean>?>()
    // 获取版本信息
    fun getVersion() {
        // Launching in viewModelScope cancels the request when the ViewModel is cleared, and
        // repeated calls run concurrently with no de-duplication.
        viewModelScope.launch {
            runCatching {
                // The signature is computed over an empty string because this request sends no
                // body fields.
                retrofitManager.apiService.appVersionUpdate(HmacSha256Util.sign(""))
            }.onSuccess {
                if (it.isSuccess) {
                    // postValue can be called from any thread, but if two posts arrive before the
                    // main thread runs, observers see only the last one.
                    getVersionLiveData.postValue(it.data)
                } else {
                    ToastUtils.showToast(it.message)
                }

            }.onFailure {
            }
        }
    }

    // 首页用户红包信息
    fun getNewUserRedList() {
        viewModelScope.launch {
            runCatching {
                retrofitManager.apiService.getNewUserRedList(HmacSha256Util.sign(""))
            }.onSuccess {
                if (it.isSuccess) {
                    getNewUserRedListLiveData.postValue(it.data)
                } else {
                    ToastUtils.showToast(it.message)
                }

            }.onFailure {
            }
        }
    }

    // 领取首页用户红包
    fun getNewUserRed(packetIdList: List<Int>) {
        viewModelScope.launch {
            runCatching {
                val map = basePostBody()
                // The ids are added to the shared base body, and Gson writes them as a JSON array
                // such as [3, 7].
                map["packetIdList"] = packetIdList

                retrofitManager.apiService.getNewUserRed(
                    Gson().toJson(
                        map
                    )
                )
            }.onSuccess {
                if (it.isSuccess) {
                    getNewUserRedLiveData.postValue("")
                } else {
                    ToastUtils.showToast(it.message)
                }

            }.onFailure {
            }
        }
    }

    // 领取全部用户红包
    fun getNewUserRedAll(packetIdList: List<Int>) {
        viewModelScope.launch {
            runCatching {
                val map = basePostBody()
                map["packetIdList"] = packetIdList

                // This uses the same endpoint and body as getNewUserRed; only the LiveData that
                // gets posted differs.
                retrofitManager.apiService.getNewUserRed(
                    Gson().toJson(
                        map
                    )
                )
            }.onSuccess {
                if (it.isSuccess) {
                    getNewUserRedAllLiveData.postValue("")
                } else {
                    ToastUtils.showToast(it.message)
                }

            }.onFailure {
            }
        }
    }
    /**
     * 获取打开应用弹窗
     */
    fun getOpenAppPop() {
        viewModelScope.launch {
            runCatching {
                val map = basePostBody()
                // The stored access token is read at call time and put in the JSON body under this
                // key, so a token saved later is used on the next call.
                map["x-wlj-token"] = UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN)
                retrofitManager.apiService
                    .getOpenAppPop(
                        Gson().toJson(
                            map
                        )
                    )
            }.onSuccess {
                if (it.isSuccess) {
                    openAppPopLiveData.postValue(it)
                } else {
                    ToastUtils.showToast(it.message)
                }

            }.onFailure {
            }
        }
    }
    /**
     * 获取打开应用弹窗,结果发往 newOpenAppPopLiveData
     */
    fun getNewOpenAppPop() {
        viewModelScope.launch {
            runCatching {
                val map = basePostBody()
                map["x-wlj-token"] = UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN)
                retrofitManager.apiService
                    .getOpenAppPop(
                        Gson().toJson(
                            map
                        )
                    )
            }.onSuccess {
                if (it.isSuccess) {
                    newOpenAppPopLiveData.postValue(it)
                } else {
                    ToastUtils.showToast(it.message)
                }
            }.onFailure {
            }
        }
    }
    /**
     * 游戏玩法
     */
    fun getDataList() {
        viewModelScope.launch {
            runCatching {
                val map = basePostBody()
                // This dictionary type selects the entries the server returns, and only the first
                // entry's dictValue is kept.
                map["dictType"] ="gameplay_guide"
                retrofitManager.apiService
                    .getDataList(
                        Gson().toJson(
                            map
                        )
                    )
            }.onSuccess {
                if (it.isSuccess) {
                    // 数据缺失或为空时保留原值
                    try {
                        // For example, null data makes the !! throw and an empty list makes get(0)
                        // throw; both are caught, so the global value keeps its old content.
                        MyApplication.gameplay_guide = it.data?.get(0)!!.dictValue
                    } catch (e: Exception) {
                    }
                } else {
                    ToastUtils.showToast(it.message)
                }
            }.onFailure {
            }
        }
    }
    /**
     * 上报最近访问应用
     */
    fun lastAccessApp() {
        viewModelScope.launch {
            runCatching {
                val map = basePostBody()
                // Device brand, channel and version name are added to the base body for the access
                // report.
                map["mobileModel"] = AppSigning.getPhoneBrand()
                map["channel"] = GetChannelUtils.getChannel()
                map["appVersion"] = AppUtils.getAppVersionName()
                retrofitManager.apiService
                    .lastAccessApp(
                        Gson().toJson(
                            map
                        )
                    )
            }.onSuccess {
                // A successful report returns nothing to use, so only the error case is handled.
                if (!it.isSuccess) {
                    ToastUtils.showToast(it.message)
                }

            }.onFailure {
                // runCatching also catches coroutine cancellation, so this check stops a cancelled
                // scope from showing the network error toast.
                if (it !is CancellationException) ToastUtils.showToast("网络异常")
            }
        }
    }
}
