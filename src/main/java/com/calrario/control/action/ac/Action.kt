package com.calrario.control.action.ac

import android.content.Context
import io.reactivex.Observable

/** A command for a car: what it sends, and the text shown when it has worked. */
abstract class Action {
    abstract fun <T> execute(vehicleId: String): Observable<T>

    open fun successMessage(context: Context): String = ""
}
