package com.calrario.apiServices.vehicleservice

import cn.com.evsano.base.model.BaseModel
import com.calrario.control.nfc.NFCGateInfo
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import retrofit2.http.GET

/** The vehicle service's NFC key app: its latest version and downloads. */
interface VehicleNFCDeviceRetrofitApi {
    @GET("api/1/config/nfc_update")
    fun getNfcUpdateInfo(): Observable<BaseModel<NfcUpdateInfo>>

    class NfcUpdateInfo(@SerializedName("nfc_update_info") val nfcUpdateInfo: Entry) {
        class Entry(@SerializedName("value") val value: NFCGateInfo)
    }
}
