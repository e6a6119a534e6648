package com.torlavik.common.utlis

import com.tencent.mmkv.MMKV

/**
 * App-wide settings (consent, config lists, channel), kept in the default store.
 */
object AppMkHelper : MkHelper() {
    override fun getMk(): MMKV = MMKV.defaultMMKV()
}
