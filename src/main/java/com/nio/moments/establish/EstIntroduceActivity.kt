/*
 * Shows EstIntroduceFragment in the shared container layout under a navigation bar without a
 * divider line. Its back button runs onBackPressed and then reports the click to Sensors
 * analytics. The screen closes itself when a result with request code 10001 returns RESULT_OK.
 */
package com.nio.moments.establish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView

import com.nio.moments.MomentsBaseActivity
import com.nio.moments.R
import com.nio.moments.establish.fragment.EstIntroduceFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class EstIntroduceActivity : MomentsBaseActivity() {

    private lateinit var navigationBarView: CommonNavigationBarView

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this exact code together with RESULT_OK closes the page; a cancel or any other code
        // leaves it open.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.moments_activity_common_layout)
        navigationBarView = findViewById(R.id.navigation_bar)
        navigationBarView.setLineVisibility(false)
        navigationBarView.setBackListener(View.OnClickListener {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })

        // This runs on every onCreate, including after recreation, so any restored fragment in
        // fl_container is replaced by a new instance.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, EstIntroduceFragment()).commit()
    }
}
