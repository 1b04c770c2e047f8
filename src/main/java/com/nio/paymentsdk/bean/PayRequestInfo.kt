package com.nio.paymentsdk.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** What a pay page pays: the amount, the order, the server it belongs to and its channels. Parcelled as its JSON. */
open class PayRequestInfo : Parcelable {
    @SerializedName("amount")
    var amount: Double = 0.0
    @SerializedName("order_no")
    var orderNo: String? = null
    @SerializedName("server")
    var server: String? = null
    @SerializedName("config")
    var config: ChannelConfig? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    class Builder {
        private val info = PayRequestInfo()

        fun setAmount(amount: Double) = apply { info.amount = amount }

        fun setOrderNo(orderNo: String?) = apply { info.orderNo = orderNo }

        fun setServer(server: String?) = apply { info.server = server }

        fun setConfig(config: ChannelConfig?) = apply { info.config = config }

        fun build() = info
    }

    /** Reads back what writeToParcel wrote, as [type]. */
    open class JsonCreator<T : PayRequestInfo>(private val type: Class<T>) : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), type)

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayRequestInfo> = JsonCreator(PayRequestInfo::class.java)
    }
}
