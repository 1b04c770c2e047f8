package com.nio.lib.unlock.tsp.api

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import com.google.gson.annotations.SerializedName
import com.nio.lib.unlock.tsp.VirtualKeyLogic
import com.nio.lib.unlock.tsp.data.VirtualKeyData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The digital keys of a car at the vehicle service: the NFC keys it holds, and revoking one. */
class NioVirtualKeyManager private constructor() {
    /** An NFC key: its id, name and the device it is on. */
    class VirtualKeyItem(@SerializedName("key_id") val keyId: String?, @SerializedName("name") val name: String?,
                         @SerializedName("device") val device: String?)

    interface Callback<T> {
        fun success(result: T)
        fun fail(code: String?, msg: String?)
    }

    interface VirtualKeyApi {
        @GET("api/1/vehicle/{vehicle_id}/virtual_keys")
        fun keys(@Path("vehicle_id") vehicleId: String): Observable<BaseModel<List<VirtualKeyItem>>>

        @POST("api/1/vehicle/{vehicle_id}/virtual_keys/{key_id}/revoke")
        fun revoke(@Path("vehicle_id") vehicleId: String, @Path("key_id") keyId: String): Observable<BaseModel<Any>>
    }

    private val api get() = NIONetwork.getInstance().create(VirtualKeyApi::class.java)

    /** The car's keys; they replace that car's keys among the device's virtual keys ([VirtualKeyLogic]), each with the car's id as its vin. */
    fun queryVirtualKeys(vehicleId: String, callback: Callback<List<VirtualKeyItem>>) =
        answer(api.keys(vehicleId).map { it.apply { if (isSuccess && data == null) data = emptyList() } }
            .doOnNext { if (it.isSuccess) synchronized(this) { VirtualKeyLogic.get().run { saveVirtualKeys(allVirtualKeys.filter { k -> k.vin != vehicleId } +
                it.data!!.map { k -> VirtualKeyData(k.keyId, vin = vehicleId) }) } } }, callback)

    /** Revokes the key; a missing key id is refused at once. */
    fun revokeVirtualKey(vehicleId: String, keyId: String?, callback: Callback<Any?>) {
        if (keyId == null) return callback.fail("invalid_param", "no key")
        answer(api.revoke(vehicleId, keyId), callback)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> answer(call: Observable<out BaseModel<*>>, callback: Callback<T>) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (it.isSuccess) callback.success(it.data as T) else callback.fail(it.resultCode, it.message)
        }, { callback.fail(null, it.message) })
    }

    companion object {
        private val INSTANCE = NioVirtualKeyManager()

        @JvmStatic
        fun get() = INSTANCE
    }
}
