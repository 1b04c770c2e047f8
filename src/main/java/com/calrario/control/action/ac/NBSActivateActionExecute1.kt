/*
 * Rx Action that calls onExecuteComplete on the NBSActivateAction when run.
 */
package com.calrario.control.action.ac

internal class NBSActivateActionExecute1(private val action: NBSActivateAction) : io.reactivex.functions.Action {

    override fun run() {
        action.onExecuteComplete()
    }
}
