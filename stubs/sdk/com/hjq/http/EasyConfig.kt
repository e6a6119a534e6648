// Stand-in for EasyHttp's EasyConfig (com.hjq.http): keeps the request settings the app gives it.
package com.hjq.http

import com.hjq.http.config.IRequestHandler
import com.hjq.http.config.IRequestInterceptor
import com.hjq.http.config.IRequestServer
import okhttp3.OkHttpClient

/**
 * Built by [with] and made current by [into]. Nothing here sends requests.
 */
class EasyConfig private constructor(private val client: OkHttpClient) {
    private var logEnabled = false
    private var server: IRequestServer? = null
    private var handler: IRequestHandler? = null
    private var retryCount = 0
    private var interceptor: IRequestInterceptor? = null

    fun setLogEnabled(enabled: Boolean): EasyConfig {
        logEnabled = enabled
        return this
    }

    fun setServer(server: IRequestServer): EasyConfig {
        this.server = server
        return this
    }

    fun setHandler(handler: IRequestHandler): EasyConfig {
        this.handler = handler
        return this
    }

    fun setRetryCount(count: Int): EasyConfig {
        retryCount = count
        return this
    }

    fun setInterceptor(interceptor: IRequestInterceptor): EasyConfig {
        this.interceptor = interceptor
        return this
    }

    /**
     * Unlike EasyHttp's into(), which rejects a config with no server or handler set, this stub
     * checks nothing and only makes this config current.
     */
    fun into() {
        instance = this
    }

    companion object {
        private var instance: EasyConfig? = null

        fun with(client: OkHttpClient) = EasyConfig(client)
    }
}
