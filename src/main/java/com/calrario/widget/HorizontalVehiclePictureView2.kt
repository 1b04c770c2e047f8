/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.calrario.widget

class HorizontalVehiclePictureView2 {

    companion object
}
