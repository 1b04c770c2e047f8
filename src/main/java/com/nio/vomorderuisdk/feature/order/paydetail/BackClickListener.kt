package com.nio.vomorderuisdk.feature.order.paydetail

import android.app.Activity
import android.view.View

/** The back arrow: closes the screen. */
internal class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
