package com.torlavik.kaixinhezi.base

import androidx.lifecycle.ViewModel
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.network.RetrofitManager
import com.torlavik.kaixinhezi.utlis.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 基础ViewModel — 封装协程管理、网络请求、错误统一处理
 */
open class BaseViewModel : ViewModel() {

    /**
     * This scope runs on the main thread and hides ViewModel's own viewModelScope, so it must be
     * cancelled by hand when the ViewModel is cleared.
     */
    protected val viewModelScope = CoroutineScope(Dispatchers.Main)

    var retrofitManager: RetrofitManager = RetrofitManager()
        protected set

    public override fun onCleared() {
        super.onCleared()
        // Cancelling here stops requests still running, so their callbacks never reach a cleared
        // ViewModel.
        viewModelScope.cancel()
    }

    /**
     * 统一安全协程 — 自动处理网络请求的成功/失败/code 判断
     * @param block 网络请求逻辑
     * @param onSuccess 请求成功且 code==200 后回调
     * @param onFailure 网络异常回调（默认 Toast）
     * @param onCodeError 默认 Toast 响应消息；目前不会被调用
     */
    fun <T : GSBaseResponse<*>> CoroutineScope.safeLaunch(
        block: suspend () -> T,
        onSuccess: (T) -> Unit,
        onFailure: (Throwable) -> Unit = { ToastUtils.showToast(it.message ?: "Unknown error") },
        onCodeError: (T) -> Unit = { ToastUtils.showToast(it.message ?: "Unknown error") }
    ) {
        this.launch {
            // runCatching catches every Throwable from block, so errors go to onFailure instead of
            // failing the scope; a cancellation goes nowhere.
            runCatching { block() }
                .onSuccess {
                    // Only "200" reaches onSuccess; ACCOUNT_LOGOUT and any other code cause no
                    // callback.
                    when (it.code) {
                        "200" -> onSuccess(it)
                        ErrorCode.ACCOUNT_LOGOUT.code -> {}
                    }
                }.onFailure {
                    // A cancelled scope (the ViewModel cleared) is no failure to show.
                    if (it !is CancellationException) onFailure(it)
                }
        }
    }
}
