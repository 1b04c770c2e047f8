/*
 * Confirm listener for the coupon dialog that passes the selected coupon, possibly null, to the
 * dialog's listener, dismisses the dialog and reports the click to the Sensors analytics SDK.
 */
package cn.com.evsano.chargingpile.ui.common

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ConfirmClickListener(private val dialog: CouponBottonFragmentDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.couponSelectedListener?.let {
            it.onCouponSelected(selectedCoupon = dialog.selectedCoupon)
            // The selection is reset only when a listener exists.
            dialog.selectedCoupon = null
        }
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
