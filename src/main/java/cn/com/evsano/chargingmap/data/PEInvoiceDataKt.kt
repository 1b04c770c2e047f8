package cn.com.evsano.chargingmap.data

import android.os.Parcel
import android.os.Parcelable

/** The invoice chosen for a payment: its serial number and type (1 = personal, else company). */
class PEInvoiceDataKt(parcel: Parcel) : Parcelable {
    var serialNum: String? = parcel.readString()
    var type: Int = parcel.readInt()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serialNum)
        dest.writeInt(type)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PEInvoiceDataKt> {
            override fun createFromParcel(source: Parcel) = PEInvoiceDataKt(source)
            override fun newArray(size: Int) = arrayOfNulls<PEInvoiceDataKt>(size)
        }
    }
}
