package com.calrario.auth.permission

import android.content.Context
import com.calrario.CalrarioManager

class VehiclePermissionManager : IVehiclePermissionManager {
    override fun init(context: Context?) {}

    override fun canControl(vehicleId: String?) = CalrarioManager.vehicleManager().isAvailable(vehicleId)
}
