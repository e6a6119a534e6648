/*
 * Carries one coupon's data and flattens it into an Android Parcel so it can pass between
 * components; writeToParcel and CREATOR must use the same field order.
 */
package com.torlavik.kaixinhezi.bean

import android.os.Parcel
import android.os.Parcelable

data class CouponBean(
    val boxName: String,
    val couponName: String,
    val couponSnowId: Long,
    val expireTime: String,
    val sendTime: String,
    val faceValue: String,
    val minUsePrice: String,
    var select: Boolean
):Parcelable{

    /**
     * Fields are written in constructor order and createFromParcel reads them back by position, so
     * adding or reordering a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(boxName)
        parcel.writeString(couponName)
        parcel.writeLong(couponSnowId)
        parcel.writeString(expireTime)
        parcel.writeString(sendTime)
        parcel.writeString(faceValue)
        parcel.writeString(minUsePrice)
        // select is stored as 1 for true and 0 for false; reading treats any nonzero value as
        // true.
        parcel.writeInt(if (select) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponBean> {
        override fun createFromParcel(parcel: Parcel): CouponBean {
            return CouponBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CouponBean?> {
            return arrayOfNulls(size)
        }
    }

}
