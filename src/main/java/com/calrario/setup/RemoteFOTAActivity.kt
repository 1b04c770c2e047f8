package com.calrario.setup

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.viewModel
import com.calrario.R

/**
 * The remote update page (extras android.intent.extra.FOTA_PAGE_TYPE, VEHICLE_ID, FOTA_PACKAGE_PART_NO): the package's
 * version and note, the confirm button behind a 20 s countdown, which sends the install command, and the service rule.
 */
class RemoteFOTAActivity : AppCompatActivity() {
    private val viewModel: RemoteFOTAViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remote_fota)
        val vehicleId = intent.getStringExtra(EXTRA_VEHICLE_ID) ?: ""
        val confirm = findViewById<Button>(R.id.fota_confirm)
        confirm.setOnClickListener { viewModel.installFOTA(this, vehicleId) }
        findViewById<TextView>(R.id.fota_rule).setOnClickListener { viewModel.fetchServiceRule() }
        viewModel.subscribe(this) { state ->
            (state.countdown as? Success)?.invoke()?.let {
                confirm.text = it.title
                confirm.isEnabled = it.done
            }
            state.version()?.let {
                findViewById<TextView>(R.id.fota_version).text = it.versionText ?: it.ppn
                findViewById<TextView>(R.id.fota_note).text = listOfNotNull(it.sizeUrl?.first, it.updateDuration, it.explainUrl?.first).joinToString("\n")
            }
            findViewById<TextView>(R.id.fota_status).text = when (val result = state.cmdResult) {
                is Loading -> getString(R.string.calrario_fota_sending)
                is Success -> result()?.status ?: ""
                is Fail -> result.error.message ?: getString(R.string.check_network)
                else -> ""
            }
        }
        if (savedInstanceState == null) {
            viewModel.fetchUpdateCountdown()
            viewModel.fetchVersionInfo(vehicleId, intent.getStringExtra(EXTRA_PACKAGE_PART_NO) ?: "")
        }
    }

    companion object {
        const val EXTRA_PAGE_TYPE = "android.intent.extra.FOTA_PAGE_TYPE"
        const val EXTRA_VEHICLE_ID = "android.intent.extra.VEHICLE_ID"
        const val EXTRA_PACKAGE_PART_NO = "android.intent.extra.FOTA_PACKAGE_PART_NO"
    }
}
