package com.calrario.setup

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.calrario.R

/** The NFC key settings of the current car: the key switch, the phone's NFC, the NFC key app, and the help. */
class VehicleNFCFragment : PreferenceFragmentCompat() {
    val nfcViewModel: VehicleNFCViewModel by activityViewModels()
    private val appViewModel: VehicleNFCAppViewModel by activityViewModels()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.preferenceDataStore = VehicleNFCFragmentStore(this)
        setPreferencesFromResource(R.xml.calrario_vehicle_nfc, rootKey)
        findPreference<Preference>("nfc_app")?.setOnPreferenceClickListener {
            val state = appViewModel.nfcAppState.value
            if (state?.isInstalled() == true) startActivity(appViewModel.nfcIntent()) else appViewModel.downloadApkIfMatch(requireActivity())
            true
        }
        appViewModel.nfcAppState.observe(this) { state ->
            findPreference<Preference>("nfc_app")?.summary =
                if (state.isInstalled()) getString(R.string.calrario_nfc_app_installed, state.version()) else getString(R.string.calrario_nfc_app_missing)
        }
        lifecycle.addObserver(LifecycleObserverImpl(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<FrameLayout>(android.R.id.list_container).addView(TextView(view.context).apply {
            id = R.id.nfc_help
            setText(R.string.calrario_nfc_help)
            setOnClickListener(VehicleNFCFragmentHelpClickListener(this@VehicleNFCFragment))
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    /** Each time the page shows: the NFC state and the NFC key app are read again. */
    class LifecycleObserverImpl(private val fragment: VehicleNFCFragment) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() = VehicleNFCFragmentOnResumeAction(this).run()

        fun refresh() {
            val app = fragment.appViewModel
            fragment.findPreference<Preference>("nfc_device")?.summary = fragment.getString(
                if (!app.isNfcAvailable()) R.string.calrario_nfc_unavailable else if (app.isNfcEnabled()) R.string.calrario_nfc_on else R.string.calrario_nfc_off)
            fragment.findPreference<SwitchPreferenceCompat>("nfc_key_enable")?.isChecked =
                fragment.nfcViewModel.resolveNfcKeyEnable { storage, vehicleId -> storage.getNFCKeyEnable(vehicleId) }
            app.checkNfcApp()
        }
    }
}
