/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.calrario.vehiclestatus.bean

class ExteriorStatus {
    companion object
}
