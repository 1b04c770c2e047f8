package com.calrario.control.nfc

import com.google.gson.annotations.SerializedName

/** The NFC key app that the vehicle service offers: its latest version and, per device kind, its download and MD5. */
class NFCGateInfo(
    @SerializedName("version") val version: String? = null,
    @SerializedName("download_url") val downloadUrl: PerDevice = PerDevice(),
    @SerializedName("package_md5") val packageMd5: PerDevice = PerDevice()
) {
    /** "payment" for most devices, "other" for the brands whose wallets take the NFC payment role. */
    class PerDevice(@SerializedName("payment") val payment: String? = null, @SerializedName("other") val other: String? = null)
}
