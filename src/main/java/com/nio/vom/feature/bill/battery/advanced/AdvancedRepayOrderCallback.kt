/*
 * Handles the server reply to an advanced-repayment order request for AdvancedRepayActivity. A
 * successful reply passes its aggregated bill number to the activity's static helpers, which first
 * save it and then request the repayment tip for the same order id. A coded error shows a message
 * and hides the loading state.
 */
package com.nio.vom.feature.bill.battery.advanced

import android.text.TextUtils
import com.nio.core.http.entry.BaseEntry
import com.nio.vom.domian.bean.RepayManagerOrderBean
import com.nio.vomuicore.http.CommonConsumer
import com.nio.vomuicore.utils.AppToast
import com.nio.vomuicore.utils.StrUtil

class AdvancedRepayOrderCallback(val activity: AdvancedRepayActivity, val orderId: String) :
    CommonConsumer<RepayManagerOrderBean>() {

    override fun onSuccess(bean: Any?) {
        handleOrder(bean as RepayManagerOrderBean?)
    }

    override fun onCodeError(entry: BaseEntry<RepayManagerOrderBean>?) {
        // For the VOM-0006 result code, the server's own description is shown as a toast. If that
        // description is empty, or the code is any other, the base class handles the error.
        if (TextUtils.equals("VOM-0006", entry?.resultCode)) {
            if (StrUtil.isNotEmpty(entry?.resultDesc)) {
                AppToast.show(entry?.resultDesc)
            } else {
                super.onCodeError(entry)
            }
        } else {
            super.onCodeError(entry)
        }
        // Runs after either error path, so the loading state never stays on after a coded error.
        activity.hideLoading()
    }

    protected fun handleOrder(bean: RepayManagerOrderBean?) {
        // If the bean or its bill number is null, nothing is saved and no tip request is made.
        bean?.aggregatedBillNo?.let {
            AdvancedRepayActivity.saveAggregatedBillNo(activity, it)
            AdvancedRepayActivity.requestAdvancedRepayTip(activity, it, orderId)
        }
    }

}
