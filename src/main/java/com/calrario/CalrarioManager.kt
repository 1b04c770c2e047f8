package com.calrario

import android.content.Context
import cn.com.evsano.account.AccountManager
import cn.com.evsano.start.App

/** The car platform's entry: the app's context, the signed-in user's control ability and the user's cars. */
object CalrarioManager {
    val context: Context get() = App.instance

    /** The signed-in user's ability to control cars; null when no one is signed in. */
    val vehicleControlAbility: VehicleControlAbility?
        get() = AccountManager.getInstance().accountId?.takeIf { AccountManager.getInstance().isLogin }?.let { VehicleControlAbility(it) }

    fun vehicleControlAbility(): VehicleControlAbility? = vehicleControlAbility

    fun vehicleManager(): VehicleManager = VehicleManager

    class VehicleControlAbility(val uid: String) {
        fun userId(): String = uid
    }

    /** The signed-in user's cars, as the vehicle list gave them. */
    object VehicleManager {
        @JvmStatic
        val vehicleIds: MutableSet<String> = LinkedHashSet()

        /** The car that the car pages show. */
        @JvmStatic
        var currentVehicleId: String? = null

        /** A car is available when someone is signed in and the car is one of theirs. */
        fun isAvailable(vehicleId: String?): Boolean =
            vehicleControlAbility != null && vehicleId != null && vehicleId in vehicleIds
    }
}
