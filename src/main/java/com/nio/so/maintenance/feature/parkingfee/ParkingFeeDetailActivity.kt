package com.nio.so.maintenance.feature.parkingfee

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/** The parking fee of an order (extra soOrderNo); paying is the cashier's, which answers unpaid here. */
class ParkingFeeDetailActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("soOrderNo") })
    }
}
