package com.calrario.cmd.center.facade

import com.calrario.cmd.center.CmdRequestMaker
import com.calrario.cmd.center.CmdResBean

/** A command for a car: its name, the car, whether it needs the PIN, and the answer's type. */
class RemoteCmd<T>(val command: String, val vehicleId: String, val needPin: Boolean, val responseClass: Class<T>) {
    companion object {
        /** The install-update command (fota_install) for the maker's car. */
        fun makeRequest(maker: CmdRequestMaker, needPin: Boolean): RemoteCmd<CmdResBean> =
            RemoteCmd("fota_install", maker.vehicleId(), needPin, CmdResBean::class.java)
    }
}
