/*
 * Gives a vehicle's position as a Maybe. It pulls the vehicle status through the TSP network
 * helper and takes only the first emission. VehiclePositionFunction then maps it to a pair of
 * nullable doubles. init does nothing.
 */
package com.calrario.export

import android.content.Context
import androidx.annotation.Keep
import androidx.core.util.Pair
import cn.com.evsano.pe.imports.VehiclePositionProvider
import com.calrario.common.TspNioNetworkHelper
import com.calrario.vehiclestatus.RemoteVehicleApiServices
import io.reactivex.Maybe
import timber.log.Timber

@Keep
internal class VehiclePositionProviderDefault : VehiclePositionProvider {

    override fun init(context: Context) {}

    override fun getVehiclePositionAsync(vehicleId: String): Maybe<Pair<Double?, Double?>> {
        Timber.tag("I_CAR").d("VehiclePositionProviderDefault: pullVehicleStatus")

        return RemoteVehicleApiServices.VehicleStateApi.pullVehicleStatus(TspNioNetworkHelper.getTspNetWork(), vehicleId)
            .firstElement()
            .map(VehiclePositionFunction(vehicleId))
    }
}
