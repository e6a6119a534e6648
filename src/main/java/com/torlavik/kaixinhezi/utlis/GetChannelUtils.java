/*
 * Resolves the app's distribution channel: a non-empty value stored under humeChannel in
 * AppMkHelper wins over the APP_CHANNEL entry of the manifest meta-data.
 */
package com.torlavik.kaixinhezi.utlis;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.torlavik.common.utlis.AppMkHelper;

public class GetChannelUtils {
    public static String getChannel(){
        try {
            // Any failure here, including a null AppInstanceUtils.INSTANCE or a missing meta-data
            // bundle, lands in the catch below and yields null.
            ApplicationInfo appInfo = AppInstanceUtils.INSTANCE.getPackageManager().getApplicationInfo(AppInstanceUtils.INSTANCE.getPackageName(), PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("APP_CHANNEL");
            if (!TextUtils.isEmpty(AppMkHelper.INSTANCE.decodeString("humeChannel")) && AppMkHelper.INSTANCE.decodeString("humeChannel") != null){
                Log.d("TAG", "getChannel: "+AppMkHelper.INSTANCE.decodeString("humeChannel"));
                return AppMkHelper.INSTANCE.decodeString("humeChannel");
            }else {
                Log.d("TAG", "getChannel1111: "+channel);
                return channel;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
