/*
 * Holds one battery plan option with its amounts, display flags and seller details. Gson fills it
 * from JSON, and it travels between Android components as a Parcelable. The Parcel constructor
 * reads the fields in the same order that writeToParcel writes them, with each boolean stored as
 * one byte.
 */
package com.nio.vomuicore.domain.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class BatteryDiscount() : Parcelable {
    @SerializedName("batteryPlanId")
    var batteryPlanId: Int = 0

    @SerializedName("batteryPlanName")
    var batteryPlanName: String? = null

    @SerializedName("batteryPlanDesc")
    var batteryPlanDesc: String? = null

    @SerializedName("batteryAmount")
    var batteryAmount: Double = 0.0

    @SerializedName("downPaymentAmount")
    var downPaymentAmount: Double = 0.0

    /**
     * Gson also accepts the key showDitcount for this field, so either spelling in the payload
     * sets it.
     */
    @SerializedName("showDiscount", alternate = ["showDitcount"])
    var showDiscount: Boolean = false

    /**
     * The JSON key isCheck lands in this field. The isCheck property below has no backing field,
     * so Gson never binds to it.
     */
    @SerializedName("isCheck")
    var isSelected = false

    @SerializedName("isAllowSelect")
    var isAllowSelect = false

    @SerializedName("seller")
    var seller: String? = null

    @SerializedName("sellerIcon")
    var sellerIcon: String? = null

    /**
     * Alias over isSelected, so reading or setting isCheck reads or sets the same stored flag.
     */
    var isCheck: Boolean
        get() = isSelected
        set(check) {
            isSelected = check
        }

    /**
     * Reads must follow the writeToParcel order exactly, because swapping two reads of the same
     * type would silently assign the wrong values. Any non-zero byte counts as true.
     */
    constructor(parcel: Parcel) : this() {
        batteryPlanId = parcel.readInt()
        batteryPlanName = parcel.readString()
        batteryPlanDesc = parcel.readString()
        batteryAmount = parcel.readDouble()
        downPaymentAmount = parcel.readDouble()
        showDiscount = parcel.readByte() != 0.toByte()
        isSelected = parcel.readByte() != 0.toByte()
        isAllowSelect = parcel.readByte() != 0.toByte()
        seller = parcel.readString()
        sellerIcon = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(batteryPlanId)
        parcel.writeString(batteryPlanName)
        parcel.writeString(batteryPlanDesc)
        parcel.writeDouble(batteryAmount)
        parcel.writeDouble(downPaymentAmount)
        parcel.writeByte(if (showDiscount) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isAllowSelect) 1 else 0)
        parcel.writeString(seller)
        parcel.writeString(sellerIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatteryDiscount> {
        override fun createFromParcel(parcel: Parcel): BatteryDiscount {
            return BatteryDiscount(parcel)
        }

        override fun newArray(size: Int): Array<BatteryDiscount?> {
            return arrayOfNulls(size)
        }
    }
}
