/*
 * Builds the common parameter map that callers extend before serialising a request. Each call
 * fills it with app version, channel, device id, OAID, phone model and the stored access token.
 */
package com.torlavik.kaixinhezi.network

import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.MyApplication
import com.torlavik.kaixinhezi.utlis.AppInfoUtils
import com.torlavik.kaixinhezi.utlis.AppSigning
import com.torlavik.kaixinhezi.utlis.AppUtils
import com.torlavik.kaixinhezi.utlis.GetChannelUtils
import com.hjq.umeng.UmengClient

import java.util.HashMap

fun basePostBody(): HashMap<String, Any> {
    // A new map is made on every call, so keys added by one caller never leak into another
    // request.
    val params = HashMap<String, Any>()

    //App版本
    params["androidVersion"] = AppUtils.getAppVersionName();
    //第三方渠道名称
    params["channel"] = GetChannelUtils.getChannel();
    //用户设备编号
    params["deviceId"] = AppSigning.getAndroidId(MyApplication.context).toString();
    //用户OAID
    params["oaid"] = UmengClient.getDeviceOaid().toString();
    //手机型号
    params["phoneModel"] = AppInfoUtils.getDeviceModel();
    //用户登录令牌
    params["token"] = UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN)
    return params;
}
