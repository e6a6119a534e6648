// Stand-in for Umeng's UMTokenRet (com.umeng.umverify.model): a token result read from its JSON.
package com.umeng.umverify.model

import org.json.JSONObject

class UMTokenRet {
    var code: String? = null
    var token: String? = null

    companion object {
        fun fromJson(json: String): UMTokenRet {
            val obj = JSONObject(json)
            val ret = UMTokenRet()
            ret.code = if (obj.has("code")) obj.getString("code") else null
            ret.token = if (obj.has("token")) obj.getString("token") else null
            return ret
        }
    }
}
