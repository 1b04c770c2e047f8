package com.nio.app.br.order.detail.vhp

import android.view.View
import androidx.fragment.app.FragmentManager
import com.nio.app.br.order.detail.BrOdFragment

/** The overdue row's pay button pays the overdue amount in the order detail that shows the row. */
internal class OverduePaymentPayClickListener(private val holder: BrOdOverduePaymentVhProxy.OverduePaymentVH) :
    View.OnClickListener {
    override fun onClick(v: View) {
        FragmentManager.findFragment<BrOdFragment>(holder.itemView).payOverdue()
    }
}
