/*
 * Maps string codes carried in server responses to named entries, each paired with a message for
 * the user; BaseViewModel.safeLaunch matches a response against ACCOUNT_LOGOUT.code, and fromCode
 * turns a raw code back into its entry.
 */
package com.torlavik.kaixinhezi.base

/**
 * @description 错误码定义
 */
enum class ErrorCode(val code: String, val message: String) {
    /*登录已失效*/
    LOGIN_INVALID("200001", "登录已失效!"),
    /*账号已注销，无法使用*/
    ACCOUNT_LOGOUT("200002", "账号已注销，无法使用"),
    /*网络异常，请稍后再试*/
    PARAM_ERROR_1("200005", "网络异常，请稍后再试"),
    /*网络异常，请稍后再试*/
    FREQUENT_REQUEST_1("200006", "网络异常，请稍后再试"),
    /*获取失败，请重试*/
    SEND_VERIFY_ERROR4("200007", "获取失败，请重试"),
    /*订单还未支付*/
    NOT_PAY("200010", "订单还未支付"),
    /*好运币数量异常*/
    NO_COIN("200011", "好运币数量异常请联系客服！"),
    /*余额不足*/
    COIN_BALANCE_INSUFFICIENT("200012", "好运币余额不足！"),
    /*账号已被禁止登录*/
    DENIED_LOGIN("200013", "账号已被禁止登录，请联系客服！"),
    /*商品已下架，请重新选择*/
    GOOD_NOT_EXIT("200014", "商品已下架，请重新选择"),
    /*该盲盒已下架，请重新选择*/
    BOX_NOT_EXIT("200015", "该盲盒已下架，请重新选择"),
    /*盲盒价格已更新，请返回重新购买*/
    PAY_AMOUNT_ERROR_1("200016", "盲盒价格已更新，请返回重新购买"),
    /*商品价格已更新，请返回重新购买*/
    PAY_AMOUNT_ERROR_2("200017", "商品价格已更新，请返回重新购买"),
    /*好运币价格已更新，请返回重新购买*/
    PAY_AMOUNT_ERROR_3("200018", "好运币价格已更新，请返回重新购买"),
    /*该优惠券已下架*/
    COUPON_NOT_AVAILABLE("200019", "该优惠券已下架");

    companion object {
        /**
         * Linear scan in declaration order; "200012" gives COIN_BALANCE_INSUFFICIENT, while an
         * unlisted code such as "200" gives null.
         */
        fun fromCode(code: String): ErrorCode? {
            return entries.find { it.code == code }
        }
    }
}
