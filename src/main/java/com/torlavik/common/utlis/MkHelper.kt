/*
 * Provides typed read and write helpers over an MMKV key-value store plus a set of shared key
 * names. Subclasses supply the store through getMk, which every method calls, so each subclass
 * decides which MMKV instance is used. When a key is absent, reads fall back to fixed defaults: 0,
 * false, an empty string or an empty set.
 */
package com.torlavik.common.utlis

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.util.Collections

/**
 * 描述 mk 基础类
 */
abstract class MkHelper {

    /**
     * The first six keys are var, so reassigning one changes the key that later reads and writes
     * use for that instance.
     */
    var ACCESS_TOKEN = "accessToken"
    var isAgreePrivacy = "isAgreePrivacy"
    var homePageScanning = "homePageScanning"
    var MOVE_PHONE = "mobilePhone"//手机号
    var NICKNAME = "nickName"
    var ID = "id"
    val OVER_5 = "over5"
    val CONFIG_LIST = "config"
    val SHOP_CONFIG_LIST = "shopconfig"

    abstract fun getMk(): MMKV

    /**
     * Checks the runtime type in order and calls the matching MMKV encode overload; a null value
     * or any other type, such as a List, writes nothing.
     */
    fun encode(key: String, any: Any?) {
        if (any is String) {
            getMk().encode(key, any)
        } else if (any is Float) {
            getMk().encode(key, any)
        } else if (any is Boolean) {
            getMk().encode(key, any)
        } else if (any is Int) {
            getMk().encode(key, any)
        } else if (any is Long) {
            getMk().encode(key, any)
        } else if (any is Double) {
            getMk().encode(key, any)
        } else if (any is ByteArray) {
            getMk().encode(key, any)
        } else if (any is Parcelable) {
            getMk().encode(key, any)
        }
    }

    fun <T : Parcelable> encode(key: String, t: T?) {
        // A null value returns early, so any value already stored under the key is kept.
        if (t == null) {
            return
        }
        getMk().encode(key, t)
    }

    fun encode(key: String, sets: Set<String>?) {
        // A null set is skipped, leaving any earlier set in place.
        if (sets == null) {
            return
        }
        getMk().encode(key, sets)
    }

    /**
     * A null default is treated as 0.
     */
    fun decodeInt(key: String, integer: Int? = 0) = getMk().decodeInt(key, integer ?: 0)


    // 读 Double
    fun decodeDouble(key: String) = getMk().decodeDouble(key, 0.0)

    // 读 Long
    fun decodeLong(key: String) = getMk().decodeLong(key, 0)

    // 读 Boolean
    fun decodeBoolean(key: String) = getMk().decodeBool(key, false)

    /**
     * Returns the caller's default instead of false when the key is absent.
     */
    fun decodeBoolean(key: String, value: Boolean) = getMk().decodeBool(key, value)

    // 读 Float
    fun decodeFloat(key: String) = getMk().decodeFloat(key, 0.0f)

    // 读 ByteArray
    fun decodeByteArray(key: String) = getMk().decodeBytes(key)

    //读string
    fun decodeString(key: String): String =
        getMk().decodeString(key, "").toString()

    // 泛型，解析 Parcelable 对象。T 为 Parcelable 的子类，tClass 为 T.class
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>) =
        getMk().decodeParcelable(key, tClass)

    /**
     * An absent key yields an empty set, not null.
     */
    fun decodeStringSet(key: String): Set<String>? =
        getMk().decodeStringSet(key, Collections.emptySet())

    fun removeKey(key: String) {
        getMk().removeValueForKey(key)
    }

    /**
     * Erases every key in this store, not only the keys named above.
     */
    fun clearAll() {
        getMk().clearAll()
    }
}
