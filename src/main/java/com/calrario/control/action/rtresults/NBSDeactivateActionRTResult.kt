/*
 * Result for an NBS deactivate command. When the triggering action is NBSActivateAction, an
 * in-progress status yields the fixed text for leaving summon mode instead of the base error text.
 */
package com.calrario.control.action.rtresults

import android.content.Context

import com.calrario.control.action.ac.Action
import com.calrario.control.action.ac.NBSActivateAction
import com.calrario.control.api.bean.BaseVehicleCommandResponse

class NBSDeactivateActionRTResult(action: Action, response: BaseVehicleCommandResponse?) :
    BaseActionRTResult(action, response) {

        private var sessionKey: String? = null

        override fun errorMessage(context: Context): String {
            return if (getTriggerAction() is NBSActivateAction) {
                if (isInProgress()) "成功退出召唤状态" else super.errorMessage(context)
            } else {
                super.errorMessage(context)
            }
        }

        override fun onResponse(response: BaseVehicleCommandResponse?) {
            super.onResponse(response)
            // Runs after the base update, so every response replaces sessionKey, with null when
            // the response is null.
            sessionKey = response?.sessionKey
        }

    /**
     * Poll JSON is parsed into the plain BaseVehicleCommandResponse.
     */
    override fun getResponseClass() = BaseVehicleCommandResponse::class.java
}
