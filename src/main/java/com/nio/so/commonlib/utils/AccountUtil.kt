package com.nio.so.commonlib.utils

import android.content.Context
import cn.com.evsano.account.AccountManager
import cn.com.evsano.data.api.NIONetwork
import cn.com.valrenia.calrario.kit.ICalrarioExposedAbility
import cn.com.valrenia.calrario.kit.auth.Role
import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListItem
import com.nio.so.commonlib.data.BaseResponse
import com.nio.so.commonlib.utils.context.App
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import io.reactivex.Maybe
import io.reactivex.Observable
import retrofit2.http.POST

/** The signed-in user's role and current car, as the service-order screens need them. */
class AccountUtil private constructor() {
    private interface Api {
        @POST("api/so/common/v1/vehicle/current")
        fun currentVehicle(): Observable<BaseResponse<VehicleListItem>>
    }

    private var vehicle: VehicleListItem? = null

    private fun signedIn() = AccountManager.getInstance().accountId != null

    /** The user's role for the car: the owner's when signed in with the car's ability, else the invalid one. */
    fun getUserRole(ability: ICalrarioExposedAbility?): String =
        (if (ability != null && signedIn()) Role.OWNER else Role.INVALID).toGrantTypeString()

    fun hasAuthority(ability: ICalrarioExposedAbility?): Boolean = ability != null && signedIn()

    fun isVehicleOwner(ability: ICalrarioExposedAbility?): Boolean = hasAuthority(ability)

    fun getVehicleId(): String? = vehicle?.vehicleProfile?.vehicleId
    fun getVin(): String? = vehicle?.vin
    fun getVinCode(): String? = getVin()

    /** The signed-in user's current car from the server; nothing while signed out. */
    fun getCurrentVehicle(): Maybe<VehicleListItem> {
        if (!signedIn()) return Maybe.error(IllegalStateException("not signed in"))
        return NIONetwork.getInstance().create(Api::class.java).currentVehicle()
            .flatMapMaybe { if (it.data != null) Maybe.just(it.data!!) else Maybe.empty() }
            .firstElement().doOnSuccess { vehicle = it }
    }

    companion object {
        private val INSTANCE = AccountUtil()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

/** One location fix at a time from the location SDK, handed to the listener that asked. */
class TencentLocationUtil private constructor(private val context: Context) {
    private val listeners = mutableListOf<TencentLocationListener>()

    fun requestLocation(listener: TencentLocationListener) {
        listeners.add(listener)
        val manager = TencentLocationManager.getInstance(context)
        manager.coordinateType = TencentLocationManager.COORDINATE_TYPE_GCJ02
        val fix = manager.getLastKnownLocation()
        if (fix != null) listener.onLocationChanged(fix, 0, "ok") else listener.onLocationChanged(null, 404, "no fix")
    }

    fun removeLocationListener(listener: TencentLocationListener) {
        listeners.remove(listener)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = TencentLocationUtil(context.applicationContext ?: App.getContext())
    }
}
