/*
 * Keeps only the vehicles whose profile is activated and looks up vehicle names within that
 * filtered set.
 */
package com.nio.debug.sdk.data

import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListItem

class DataConvertUtils {
    companion object {
        /**
         * Returns the name of the first activated item whose vin equals the given vin, or null if
         * none matches.
         */
        fun getNameByVin(src: List<VehicleListItem>, vin: String?): String? {
            for (item in filterActivatedVehicles(src)) {
                if (item.vin == vin) {
                    return item.name
                }
            }
            return null
        }

        /** The cars a feedback can be about: the activated ones. */
        fun convertVehicles(src: List<VehicleListItem>): List<VehicleListItem> = filterActivatedVehicles(src)

        fun filterActivatedVehicles(src: List<VehicleListItem>): List<VehicleListItem> {
            // A new list is built on each call, so the source list is never changed.
            val result = ArrayList<VehicleListItem>()

            for (item in src) {
                if (item.isVehicle) {
                    // A null profile counts as not activated, and items that are not vehicles are
                    // dropped before this check.
                    if (item.vehicleProfile?.isActivated == true) {
                        result.add(item)
                    }
                }
            }

            return result
        }
    }

}
