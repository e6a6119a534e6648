package com.torlavik.kaixinhezi.utlis

/**
 * The one-click login token is resolved to a number by the app's own server
 * (LoginWechatViewModel.oneClickLogins), so there is nothing to fetch here.
 */
object MockRequest {
    fun getPhoneNumber(token: String?): String = ""
}
