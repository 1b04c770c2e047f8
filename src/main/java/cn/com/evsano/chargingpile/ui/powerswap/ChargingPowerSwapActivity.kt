package cn.com.evsano.chargingpile.ui.powerswap

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import cn.com.evsano.chargingpile.data.model.PowerSwapScanData
import cn.com.evsano.chargingpile.ui.common.ChargingPileTitleActivity
import cn.com.evsano.map.R

/** A swap station the user scanned at: what the server answered to the scan. */
class ChargingPowerSwapActivity : ChargingPileTitleActivity() {
    private var scanData: PowerSwapScanData? = null

    override fun handleIntent(intent: Intent) {
        scanData = intent.getSerializableExtra(EXTRA_SCAN_DATA) as? PowerSwapScanData
    }

    override fun createContentView() = TextView(this)

    override fun initView() {
        navigationBar.setTitle(getString(R.string.power_swap_scan_title))
        if (scanData == null) finish()
    }

    companion object {
        const val EXTRA_SCAN_DATA = "scan_data"

        @JvmStatic
        fun start(activity: Activity?, data: PowerSwapScanData) {
            activity ?: return
            activity.startActivity(Intent(activity, ChargingPowerSwapActivity::class.java).putExtra(EXTRA_SCAN_DATA, data))
        }
    }
}
