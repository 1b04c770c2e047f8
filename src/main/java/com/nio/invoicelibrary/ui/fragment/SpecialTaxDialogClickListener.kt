/*
 * Dialog click handler that sends the collected invoice field map through the SpecialTaxFragment's
 * presenter, then reports the click to the Sensors Data tracker.
 */
package com.nio.invoicelibrary.ui.fragment

import android.view.View
import com.nio.fd.uikit.dilaog.UIKitDialogHelper.OnDialogClick
import com.nio.invoicelibrary.constants.RequestConstant
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SpecialTaxDialogClickListener(private val fragment: SpecialTaxFragment, private val map: java.util.HashMap<String, String>) : OnDialogClick {
    /**
     * With an order number the request goes through the update path, otherwise through the save path.
     */
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The map is changed in place, so the orderNo key stays in the caller's map after the
        // click; a null presenter means neither request is sent.
        fragment.getInvoiceInfo()?.orderNo?.let { orderNo ->
            map[RequestConstant.orderNo] = orderNo
            fragment.getPresenter()?.updateInvoice(map)
        } ?: fragment.getPresenter()?.saveInvoice(map)
        // Tracking runs after the request is handed off, whichever path was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
