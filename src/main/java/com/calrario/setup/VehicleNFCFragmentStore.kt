/*
 * Preference data store that sends boolean reads and writes to PinSafeStorage's NFC key flag for
 * the fragment's current vehicle. The key and default are ignored, so every boolean preference
 * using this store shares one value.
 */
package com.calrario.setup

import androidx.preference.PreferenceDataStore
import cn.com.evsano.pinguarder.security.PinSafeStorage

internal class VehicleNFCFragmentStore(private val fragment: VehicleNFCFragment) :
    PreferenceDataStore() {
    override fun putBoolean(key: String, value: Boolean) {
        PinSafeStorage.get().putNFCKeyEnable(
            fragment.nfcViewModel.vehicleId(), value
        )
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return fragment.nfcViewModel.resolveNfcKeyEnable { storage, vehicleId ->
            storage.getNFCKeyEnable(vehicleId)
        }
    }
}
