package com.nio.vom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.nio.vom.feature.bill.battery.`CBatteryBill$IBatteryBill`

/** Shows one bill's rows. */
class BatteryBillView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun addChildView(model: `CBatteryBill$IBatteryBill`) {
        removeAllViews()
        addView(model.createView(context))
    }
}
