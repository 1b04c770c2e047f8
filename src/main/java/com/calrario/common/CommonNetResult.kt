package com.calrario.common

/** The result of a vehicle service call: the refusal, when there was one. */
open class CommonNetResult {
    var serverException: CommonServerException? = null

    /** The service took the command but could not reach the car (type "command_not_reach_tsp"). */
    fun isCommandNotReachTsp() = serverException?.errorType == "command_not_reach_tsp"

    override fun equals(other: Any?) = other is CommonNetResult && other.serverException == serverException

    override fun hashCode() = serverException?.hashCode() ?: 0
}
