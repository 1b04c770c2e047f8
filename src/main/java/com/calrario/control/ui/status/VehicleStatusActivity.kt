package com.calrario.control.ui.status

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The car status page: the tyre and reminder tabs of [VehicleStatusViewPagerFragment], with the extras of [startVehicleStatus]. */
class VehicleStatusActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getTitle(intent.getIntExtra("vehiclePageId", 0))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, VehicleStatusViewPagerFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
