/*
 * Generic backend response holding a code, a message and a payload. Code 200 counts as success and
 * 1001 as token failure.
 */
package com.torlavik.kaixinhezi.network

/**
 *    desc   : 后台接口返回数据基类
 */
class HttpData<T> {

    /**
     * 返回码
     */
    val code = 0

    /**
     * 提示信息
     */
    private val msg: String? = null

    /**
     * 返回数据
     */
    val data: T? = null

    fun getMessage(): String? {
        return msg
    }

    /**
     * 是否请求成功
     */
    val isRequestSucceed: Boolean
        get() = code == 200

    /**
     * 是否 Token 失效
     */
    val isTokenFailure: Boolean
        get() = code == 1001
}
