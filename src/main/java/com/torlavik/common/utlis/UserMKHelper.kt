package com.torlavik.common.utlis

import com.tencent.mmkv.MMKV

/**
 * The logged-in user's session, kept apart so clearAll() on logout leaves app settings alone.
 */
object UserMKHelper : MkHelper() {
    override fun getMk(): MMKV = MMKV.mmkvWithID("user")
}
