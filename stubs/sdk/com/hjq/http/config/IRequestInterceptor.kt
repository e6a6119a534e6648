// Stand-in for EasyHttp's IRequestInterceptor (com.hjq.http.config): lets the app add parameters and headers to a request.
package com.hjq.http.config

fun interface IRequestInterceptor {
    fun interceptArguments(api: Any, params: MutableMap<String, Any?>, headers: MutableMap<String, String>)
}
