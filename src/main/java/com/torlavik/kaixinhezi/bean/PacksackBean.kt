/*
 * Carries one item's coin amount, price, name, picture and ids, and lets Android pass it between
 * components as a Parcelable.
 */
package com.torlavik.kaixinhezi.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class PacksackBean(
    @SerializedName("coin") val coin: BigDecimal,
    @SerializedName("goodId") val goodId: Int,
    @SerializedName("goodName") val goodName: String,
    @SerializedName("picture") val picture: String,
    @SerializedName("price") val price: BigDecimal,
    @SerializedName("snowId") val snowId: Long
) : Parcelable {
    /**
     * Reads the fields back in the exact order writeToParcel writes them; a null string throws
     * here, and so does a value that is not a BigDecimal.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readLong()
    ) {
    }

    /**
     * The two BigDecimal values are written with Java serialization because Parcel has no direct
     * decimal writer.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(coin)
        parcel.writeInt(goodId)
        parcel.writeString(goodName)
        parcel.writeString(picture)
        parcel.writeSerializable(price)
        parcel.writeLong(snowId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR, since Android looks up that name when it rebuilds
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PacksackBean> {
        override fun createFromParcel(parcel: Parcel): PacksackBean {
            return PacksackBean(parcel)
        }

        override fun newArray(size: Int): Array<PacksackBean?> {
            return arrayOfNulls(size)
        }
    }
}
