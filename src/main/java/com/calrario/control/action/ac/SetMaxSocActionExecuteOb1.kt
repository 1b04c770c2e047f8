/*
 * Rx map step that writes the action's maxSoc into the status's SOC section when every nested part
 * is non-null. It ignores any thrown error and returns the same object.
 */
package com.calrario.control.action.ac

import com.calrario.vehiclestatus.VehicleBasicStatus

import io.reactivex.functions.Function

internal class SetMaxSocActionExecuteOb1(private val action: SetMaxSocAction) : Function<VehicleBasicStatus, VehicleBasicStatus> {

    override fun apply(t: VehicleBasicStatus): VehicleBasicStatus {
        try {
            t.summarizedStatus?.socStatus?.maxSoc = action.maxSoc
        } catch (e: Throwable) {
        }
        return t
    }
}
