package com.calrario.cmd.center

import com.calrario.control.api.bean.BaseVehicleCommandResponse

/** A command's state at the vehicle service. */
class CmdResBean(commandId: String? = null, vehicleId: String? = null, status: String? = null, failReason: String? = null) :
    BaseVehicleCommandResponse(commandId, vehicleId, status, failReason)
