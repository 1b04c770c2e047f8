package cn.com.evsano.chargingmap.data

import android.os.Parcel

/** The invoice chosen for a payment: its serial number and type (1 = personal, else company). */
class PEInvoiceDataKt(parcel: Parcel) {
    var serialNum: String? = parcel.readString()
    var type: Int = parcel.readInt()
}
