/*
 * Function object returning the VehicleChargingCoverControlBluetoothViewModel scoped to the given
 * fragment; repeated calls for that fragment yield the same instance.
 */
package com.nio.pe.oss.mypowerhome.library.view.setting

import androidx.lifecycle.ViewModelProviders
import com.nio.pe.oss.mypowerhome.library.viewmodel.VehicleChargingCoverControlBluetoothViewModel

class CoverControlViewModelGetter(private val fragment: CoverControlBlueToothFragment) : () -> VehicleChargingCoverControlBluetoothViewModel {

    override fun invoke(): VehicleChargingCoverControlBluetoothViewModel {

        return ViewModelProviders.of(fragment).get(VehicleChargingCoverControlBluetoothViewModel::class.java)
    }
}
