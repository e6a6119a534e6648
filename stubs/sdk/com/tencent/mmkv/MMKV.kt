// Stand-in for MMKV (com.tencent.mmkv): a key-value store kept as one properties file per id under the app's files dir.
package com.tencent.mmkv

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import org.json.JSONArray
import java.io.File
import java.util.Properties

/**
 * Every value is kept as text and the file is rewritten on each change, so values survive a
 * restart. Byte arrays and parcelables are kept as Base64, string sets as a JSON array.
 */
class MMKV private constructor(private val file: File) {
    private val values = Properties()

    init {
        if (file.exists()) {
            file.inputStream().use { values.load(it) }
        }
    }

    fun encode(key: String, value: String) = put(key, value)

    fun encode(key: String, value: Int) = put(key, value.toString())

    fun encode(key: String, value: Long) = put(key, value.toString())

    fun encode(key: String, value: Float) = put(key, value.toString())

    fun encode(key: String, value: Double) = put(key, value.toString())

    fun encode(key: String, value: Boolean) = put(key, value.toString())

    fun encode(key: String, value: ByteArray) = put(key, Base64.encodeToString(value, Base64.NO_WRAP))

    fun encode(key: String, value: Set<String>) = put(key, JSONArray(value).toString())

    fun encode(key: String, value: Parcelable): Boolean {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return encode(key, parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    fun decodeString(key: String, defaultValue: String?): String? = values.getProperty(key) ?: defaultValue

    fun decodeInt(key: String, defaultValue: Int) = values.getProperty(key)?.toIntOrNull() ?: defaultValue

    fun decodeLong(key: String, defaultValue: Long) = values.getProperty(key)?.toLongOrNull() ?: defaultValue

    fun decodeFloat(key: String, defaultValue: Float) = values.getProperty(key)?.toFloatOrNull() ?: defaultValue

    fun decodeDouble(key: String, defaultValue: Double) = values.getProperty(key)?.toDoubleOrNull() ?: defaultValue

    fun decodeBool(key: String, defaultValue: Boolean) =
        values.getProperty(key)?.toBooleanStrictOrNull() ?: defaultValue

    fun decodeBytes(key: String): ByteArray? = values.getProperty(key)?.let { Base64.decode(it, Base64.NO_WRAP) }

    fun decodeStringSet(key: String, defaultValue: Set<String>?): Set<String>? {
        val array = JSONArray(values.getProperty(key) ?: return defaultValue)
        return (0 until array.length()).mapTo(LinkedHashSet()) { array.getString(it) }
    }

    /**
     * [tClass] must have the static CREATOR field of a Parcelable.
     */
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = decodeBytes(key) ?: return null
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    fun removeValueForKey(key: String) {
        values.remove(key)
        save()
    }

    fun clearAll() {
        values.clear()
        save()
    }

    private fun put(key: String, value: String): Boolean {
        values.setProperty(key, value)
        save()
        return true
    }

    @Synchronized
    private fun save() {
        file.parentFile?.mkdirs()
        file.outputStream().use { values.store(it, null) }
    }

    companion object {
        private var rootDir: File? = null
        private val instances = HashMap<String, MMKV>()

        /**
         * Keeps the stores in the "mmkv" folder of the app's files dir and returns its path.
         */
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv")
            rootDir = dir
            return dir.path
        }

        fun defaultMMKV() = mmkvWithID("mmkv.default")

        @Synchronized
        fun mmkvWithID(mmapID: String): MMKV {
            val dir = checkNotNull(rootDir) { "MMKV.initialize(context) has not been called" }
            // Each store is a text file named after its id with ".properties" added, so the real
            // MMKV cannot read these files, nor can this stub read files the real MMKV wrote.
            val file = File(dir, "$mmapID.properties")
            return instances.getOrPut(file.path) { MMKV(file) }
        }
    }
}
