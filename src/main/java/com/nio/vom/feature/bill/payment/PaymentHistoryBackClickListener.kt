package com.nio.vom.feature.bill.payment

import android.view.View

internal class PaymentHistoryBackClickListener(private val activity: PaymentHistoryActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.finish()
}
