/*
 * Models an order and its goods, filled from JSON by Gson through the SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel writes the fields, and the
 * secondary constructor, called by the CREATOR companion, reads them back. A Parcel stores no
 * field names, so both sides must visit the fields in the same order. BigDecimal amounts travel as
 * Serializable, the Any? fields through writeValue/readValue, and the goods list through
 * writeList/readList, which uses Good's own parceling.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class OrderGeneralBean(
    @SerializedName("address")
    val address: String,
    @SerializedName("afterSalesTime")
    val afterSalesTime: Any?,
    @SerializedName("area")
    val area: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("expressFee")
    val expressFee: BigDecimal,
    @SerializedName("finishTime")
    val finishTime: Any?,
    @SerializedName("goodList")
    val goodList: List<Good>,
    @SerializedName("name")
    val name: String,
    @SerializedName("orderId")
    val orderId: Long,
    @SerializedName("payTime")
    val payTime: Any?,
    @SerializedName("payType")
    val payType: Any?,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("sendTime")
    val sendTime: Any?,
    @SerializedName("source")
    val source: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("realPay")
    val realPay: BigDecimal
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; swapping any two reads
     * shifts every later value into the wrong field. Each readString()!! throws
     * NullPointerException if that slot holds a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readValue(Any::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readValue(Any::class.java.classLoader),
        arrayListOf<Good>().apply {
            // readList fills the new ArrayList in place; the class loader lets each written Good
            // be found and rebuilt through Good.CREATOR.
            parcel.readList(this, Good::class.java.classLoader)
        },
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readValue(Any::class.java.classLoader),
        parcel.readValue(Any::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(Any::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal
    )

    /**
     * flags is ignored. The order here, address first and realPay last, is the contract the Parcel
     * constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(address)
            writeValue(afterSalesTime)
            writeString(area)
            writeString(city)
            writeString(createTime)
            writeSerializable(expressFee)
            writeValue(finishTime)
            // writeList writes each element with writeValue, so every Good is tagged as a
            // Parcelable and written by Good.writeToParcel.
            writeList(goodList)
            writeString(name)
            writeLong(orderId)
            writeValue(payTime)
            writeValue(payType)
            writeString(phone)
            writeString(province)
            writeValue(sendTime)
            writeInt(source)
            writeInt(status)
            writeSerializable(realPay)
        }
    }

    /**
     * Returning 0 marks the contents as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    data class Good(
        @SerializedName("goodId")
        val goodId: Int,
        @SerializedName("goodName")
        val goodName: String,
        @SerializedName("goodPrice")
        val goodPrice: Int,
        @SerializedName("id")
        val id: Int,
        @SerializedName("num")
        val num: Int,
        @SerializedName("orderId")
        val orderId: Long,
        @SerializedName("picture")
        val picture: String,
        @SerializedName("userGoodSnowId")
        val userGoodSnowId: Long,
        @SerializedName("coin")
        val coin: BigDecimal
    ) : Parcelable {
        /**
         * Mirrors Good.writeToParcel field by field: int, string, three ints, long, string, long,
         * then the Serializable BigDecimal.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readSerializable() as BigDecimal
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(goodId)
                writeString(goodName)
                writeInt(goodPrice)
                writeInt(id)
                writeInt(num)
                writeLong(orderId)
                writeString(picture)
                writeLong(userGoodSnowId)
                writeSerializable(coin)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field Android looks up
         * when it rebuilds a Good, including during readList above.
         */
        companion object CREATOR : Parcelable.Creator<Good> {
            override fun createFromParcel(parcel: Parcel): Good {
                return Good(parcel)
            }

            override fun newArray(size: Int): Array<Good?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Used by the framework to rebuild orders from a Parcel. newArray returns a null-filled array
     * of the requested size for the caller to populate.
     */
    companion object CREATOR : Parcelable.Creator<OrderGeneralBean> {
        override fun createFromParcel(parcel: Parcel): OrderGeneralBean {
            return OrderGeneralBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderGeneralBean?> {
            return arrayOfNulls(size)
        }
    }
}
