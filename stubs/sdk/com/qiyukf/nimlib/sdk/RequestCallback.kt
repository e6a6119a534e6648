// Stand-in for QiYu's RequestCallback (com.qiyukf.nimlib.sdk): the result of an SDK request.
package com.qiyukf.nimlib.sdk

interface RequestCallback<T> {
    fun onSuccess(param: T?)

    fun onFailed(code: Int)

    fun onException(exception: Throwable)
}
