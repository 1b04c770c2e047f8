package com.calrario.control.action.ac

/** What is heated beside the cabin when the air conditioning goes on: wheel, windows, seats. */
class PreheatInfo(
    val steeringWheelHeat: Boolean = false,
    val frontDefrost: Boolean = false,
    val rearDefrost: Boolean = false,
    val seatParam: SeatParam? = null
) {
    /** The seats to heat ("front_left", ...), the seat operation and its level. */
    class SeatParam(val seats: List<String>, val operation: String?, val level: Int?)
}
