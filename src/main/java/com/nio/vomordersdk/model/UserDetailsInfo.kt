package com.nio.vomordersdk.model

/** The orderer's details, with the delivery reservation. */
class UserDetailsInfo {
    var reservationInfo: ReservationInfo? = null

    /** How the car is handed over: isSend 1 = brought to the owner (to sendAddress, for appointmentName), 2 = at a centre. */
    class ReservationInfo {
        @get:JvmName("getIsSend")
        var isSend: Int = 0
        var appointmentName: String? = null
        var sendAddress: String? = null
    }
}
