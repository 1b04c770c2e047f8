package cn.com.evsano.pe.imports

import androidx.core.util.Pair
import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.Maybe

/** The position of a car (latitude, longitude), which the car platform provides (ARouter /calrario/position). */
interface VehiclePositionProvider : IProvider {
    fun getVehiclePositionAsync(vehicleId: String): Maybe<Pair<Double?, Double?>>
}
