/*
 * Confirms revoking an NFC virtual key: it closes the dialog, shows the fragment's loading dialog
 * and asks NioVirtualKeyManager to revoke the preference's key for the current vehicle. The result
 * goes to VehicleNFCKeysFragmentRevokeCallback.
 */
package com.calrario.setup

import android.content.DialogInterface
import androidx.preference.Preference
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import com.nio.lib.unlock.tsp.api.NioVirtualKeyManager

internal class VehicleNFCKeysFragmentPreferenceClickListener(
    val fragment: VehicleNFCKeysFragment,
    private val preference: Preference
) : CommonAlertDialog.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.loadingDialog.show()
        NioVirtualKeyManager.get().revokeVirtualKey(
            fragment.nfcViewModel.vehicleId(),
            (preference as VehicleNFCKeysFragment.NfcKeyItemPreference).virtualKeyItem()?.keyId,
            VehicleNFCKeysFragmentRevokeCallback(this)
        )
    }
}
