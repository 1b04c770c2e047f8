package com.calrario.auth.permission

import com.alibaba.android.arouter.facade.template.IProvider

/** What the signed-in user may do with a car (ARouter provider /calrario/permissions). */
interface IVehiclePermissionManager : IProvider {
    /** Whether the user may control the car: signed in, and the car is one of the user's. */
    fun canControl(vehicleId: String?): Boolean
}
