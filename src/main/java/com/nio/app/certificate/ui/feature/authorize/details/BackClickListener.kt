package com.nio.app.certificate.ui.feature.authorize.details

import android.app.Activity
import android.view.View

/** The back arrow of a page: leaves it. */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.onBackPressed()
}
