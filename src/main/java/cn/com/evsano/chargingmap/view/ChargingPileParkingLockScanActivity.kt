/*
 * Handles a scanned parking-lock link. It shows an invisible layout under a progress dialog. Once
 * the dialog is visible, it reads the spotid query parameter and asks MapViewModel to fetch the
 * parking lock, observing the result with DoOnShowObserver.
 */
package cn.com.evsano.chargingmap.view

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import cn.com.evsano.chargingmap.viewmodel.MapViewModel

/**
 * 停车锁扫码入口
 */
class ChargingPileParkingLockScanActivity : AppCompatActivity() {
    private val viewModel: MapViewModel by lazy { ViewModelProviders.of(this).get(MapViewModel::class.java) }
    private fun queryParkingLock() {
        val spoid = intent.data?.getQueryParameter("spotid")
        // A missing or empty spotid closes the activity without any query.
        if (spoid.isNullOrEmpty()) {
            finish()
            return
        }
        viewModel.fetchParkingLock(spoid).observe(this@ChargingPileParkingLockScanActivity, DoOnShowObserver(this@ChargingPileParkingLockScanActivity, spoid))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RelativeLayout(this).apply {
            alpha = 0f;
        })
        val dialog = ProgressDialog(this@ChargingPileParkingLockScanActivity)
        dialog.setMessage("已扫描，正在处理")
        // Starting the query from the show listener means the fetch begins only after the dialog
        // is on screen.
        dialog.setOnShowListener { queryParkingLock() }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnDismissListener(DialogDismissListener(this))
        dialog.show()
    }
}
