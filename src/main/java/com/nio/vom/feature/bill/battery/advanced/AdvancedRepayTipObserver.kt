/*
 * Receives the repayment tip for AdvancedRepayActivity. When the tip text is non-empty, it makes
 * the tips row visible and puts the text in it.
 */
package com.nio.vom.feature.bill.battery.advanced

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.vom.R
import com.nio.vom.domian.bean.RepayManagerOrderBean
import com.nio.vomuicore.http.VomObserver
import com.nio.vomuicore.utils.StrUtil

class AdvancedRepayTipObserver(private val activity: AdvancedRepayActivity) :
    VomObserver<RepayManagerOrderBean.Tip>() {
    private fun showTip(tip: RepayManagerOrderBean.Tip?) {
        // Null or empty tip text leaves the tips row and its text untouched.
        if (StrUtil.isNotEmpty(tip?.tip)) {
            activity.findViewById<LinearLayout>(R.id.ll_tips).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.tv_tips).text = tip?.tip
        }
    }

    override fun onSuccess(t: RepayManagerOrderBean.Tip?) {
        showTip(t)
    }
}
