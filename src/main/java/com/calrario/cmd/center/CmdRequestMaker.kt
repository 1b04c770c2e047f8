package com.calrario.cmd.center

/** Names the car that a command goes to. */
fun interface CmdRequestMaker {
    fun vehicleId(): String
}
