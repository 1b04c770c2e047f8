package com.calrario.setup

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import com.calrario.R
import com.calrario.common.toast
import com.nio.lib.unlock.tsp.api.NioVirtualKeyManager

/** The current car's NFC keys; a tap on one offers to revoke it. */
class VehicleNFCKeysFragment : PreferenceFragmentCompat() {
    val nfcViewModel: VehicleNFCViewModel by activityViewModels()
    val loadingDialog: ProgressDialog by lazy { ProgressDialog(requireContext()) }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(requireContext())
        loadKeys()
    }

    fun loadKeys() {
        NioVirtualKeyManager.get().queryVirtualKeys(nfcViewModel.vehicleId(), object : NioVirtualKeyManager.Callback<List<NioVirtualKeyManager.VirtualKeyItem>> {
            override fun success(result: List<NioVirtualKeyManager.VirtualKeyItem>) {
                if (!isAdded) return
                preferenceScreen.removeAll()
                result.forEach { preferenceScreen.addPreference(NfcKeyItemPreference(requireContext(), it)) }
            }

            override fun fail(code: String?, msg: String?) {
                if (isAdded) requireContext().toast(msg ?: getString(R.string.check_network))
            }
        })
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference !is NfcKeyItemPreference) return super.onPreferenceTreeClick(preference)
        CommonAlertDialog.Builder(requireContext()).setMessage(getString(R.string.calrario_nfc_revoke_confirm, preference.title))
            .setPositiveButton(R.string.calrario_nfc_revoke, VehicleNFCKeysFragmentPreferenceClickListener(this, preference))
            .setNegativeButton(null).create().show()
        return true
    }

    /** A key: its name, and the device it is on. */
    class NfcKeyItemPreference(context: Context, private val item: NioVirtualKeyManager.VirtualKeyItem) : Preference(context) {
        init {
            key = item.keyId
            title = item.name
            summary = item.device
        }

        fun virtualKeyItem(): NioVirtualKeyManager.VirtualKeyItem? = item
    }
}
