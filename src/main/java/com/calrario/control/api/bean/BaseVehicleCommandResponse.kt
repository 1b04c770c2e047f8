package com.calrario.control.api.bean

import com.google.gson.annotations.SerializedName

/** The vehicle service's answer to a command, and to each poll of it: the command, the car and the command's state. */
open class BaseVehicleCommandResponse(
    @SerializedName("command_id") val commandId: String? = null,
    @SerializedName("vehicle_id") val vehicleId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("fail_reason") val failReason: String? = null,
    @SerializedName("session_key") val sessionKey: String? = null
) {
    fun isRunning() = isInProgress(status)

    companion object {
        private val PENDING = setOf("pending", "received")
        private val IN_PROGRESS = setOf("running", "in_progress")
        private const val COMPLETED = "completed"
        private val ERROR = setOf("failed", "timeout", "cancelled", "error")

        fun isPending(status: String?) = status in PENDING
        fun isInProgress(status: String?) = status in IN_PROGRESS
        fun isCompleted(status: String?) = status == COMPLETED
        fun isInError(status: String?) = status in ERROR

        /** A finished command: completed or failed. */
        fun isTerminal(status: String?) = isCompleted(status) || isInError(status)
    }
}
