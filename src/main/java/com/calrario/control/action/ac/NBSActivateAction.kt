package com.calrario.control.action.ac

import com.calrario.control.api.RemoteControlApiServices
import io.reactivex.Observable

/** Puts a car into summon (NBS) mode. */
class NBSActivateAction : Action() {
    /** Whether the command was taken by the service. */
    var executed = false
        private set

    @Suppress("UNCHECKED_CAST")
    override fun <T> execute(vehicleId: String): Observable<T> =
        RemoteControlApiServices.command(vehicleId, "nbs_activate").doOnComplete(NBSActivateActionExecute1(this)) as Observable<T>

    fun onExecuteComplete() {
        executed = true
    }
}
