/*
 * Hosts the NFC keys management screen. It finishes when the view model's vehicle is not
 * available, inflates the layout, and fits the root container to the status bar on API 23 and
 * above. It also makes the navigation bar's left icon go back and clears the right text.
 */
package com.calrario.setup

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import cn.com.evsano.common.base.activity.TransBaseActivity
import cn.com.evsano.common.base.utils.StatusBarUtils
import com.calrario.CalrarioManager
import com.calrario.R
import kotlinx.android.synthetic.main.activity_vehicle_nfc_keys_manager.*

class VehicleNFCKeysActivity : TransBaseActivity() {
    private val nfcViewModel: VehicleNFCViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() does not return, so the layout and view setup below still run for an activity
        // that is finishing.
        if (!CalrarioManager.vehicleManager().isAvailable(nfcViewModel.vehicleId())) {
            finish()
        }
        setContentView(R.layout.activity_vehicle_nfc_keys_manager)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.fitStatusBar(this@VehicleNFCKeysActivity, rootContainer, null)
        }
        navibarLayout
        navibarLeftIcon.setOnClickListener {
            onBackPressed()
        }
        navibarRightTxt.text = null
    }
}
