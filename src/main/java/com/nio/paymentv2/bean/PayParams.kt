package com.nio.paymentv2.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** Which pay order the cashier opens (merchant and pay order numbers) and how it signs. Parcelled as its JSON. */
class PayParams private constructor() : Parcelable {
    @SerializedName("merchant_no") var merchantNo: String? = null
        private set
    @SerializedName("pay_order_no") var payOrderNo: String? = null
        private set
    @SerializedName("terminal_type") var terminalType: String? = "APP"
        private set
    @SerializedName("sign_scene") var signScene: String? = null
        private set
    @SerializedName("sign_status") var signStatus: String? = null
        private set
    @SerializedName("sign_terminal_type") var signTerminalType: String? = null
        private set

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    class Builder {
        private val params = PayParams()

        fun setMerchantNo(value: String) = apply { params.merchantNo = value }
        fun setPayOrderNo(value: String) = apply { params.payOrderNo = value }
        fun setTerminalType(value: String) = apply { params.terminalType = value }
        fun setSignScene(value: String) = apply { params.signScene = value }
        fun setSignStatus(value: String) = apply { params.signStatus = value }
        fun setSignTerminalType(value: String) = apply { params.signTerminalType = value }
        fun build() = params
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayParams> {
            override fun createFromParcel(source: Parcel): PayParams = Gson().fromJson(source.readString(), PayParams::class.java)
            override fun newArray(size: Int) = arrayOfNulls<PayParams>(size)
        }
    }
}
