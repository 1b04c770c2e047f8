/*
 * Sends the turn-on-AC command for one vehicle through RemoteControlApiServices.turnOnAc and
 * supplies the success text. It combines the temperature, the inherited auto and eco modes, and
 * the optional preheat settings.
 */
package com.calrario.control.action.ac

import android.content.Context

import com.calrario.R
import com.calrario.control.api.RemoteControlApiServices

import io.reactivex.Observable

class AcTurnOnAction2(private val temperature: Float?, private val preheatInfo: PreheatInfo?) : BaseAcAction() {

    override fun <T> execute(vehicleId: String): Observable<T> {
        // When preheatInfo or its seat part is null, the heat and defrost flags default to false,
        // seats to an empty list, and seat operation and level to null.
        return RemoteControlApiServices.turnOnAc(vehicleId, this.preheatInfo?.steeringWheelHeat ?: false, this.preheatInfo?.frontDefrost
                ?: false, this.preheatInfo?.rearDefrost ?: false, this.preheatInfo?.seatParam?.seats ?: emptyList(), isAutoMode, this.temperature, this.preheatInfo?.seatParam?.operation, this.preheatInfo?.seatParam?.level, isEcoMode)
                as Observable<T>
    }

    override fun successMessage(context: Context): String {
        val string = context.getString(R.string.ac_open_success)
        return string
    }
}
