package com.torlavik.kaixinhezi.bean

/**
 * 接口返回数据基类。Gson fills the fields without calling the constructor, so any of them may be
 * null. T is covariant so a response of MutableList<X> can be posted where List<X> is expected.
 */
class GSBaseResponse<out T>(
    val code: String?,
    val message: String?,
    val data: T?
) {
    /**
     * Property form of isSuccess(); both mean code == "200".
     */
    @get:JvmName("isSuccessProperty")
    val isSuccess: Boolean
        get() = isSuccess()

    fun isSuccess(): Boolean = code == "200"
}
