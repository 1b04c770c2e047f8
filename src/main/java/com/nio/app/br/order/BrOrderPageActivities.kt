package com.nio.app.br.order

import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.com.evsano.common.base.activity.TransBaseActivity
import com.nio.app.br.R
import com.nio.app.br.order.fee.FeeDetailFragment
import com.nio.app.br.order.invoice.BrInvoiceSubmittedFragment
import com.nio.app.br.order.relent.BrRelentFragment

/** Hosts one page of an order (an ARouter route), handing it the route's extras. */
abstract class BrOrderPageActivity : TransBaseActivity() {
    abstract fun createPage(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.br_activity_order_detail)
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            val page = createPage().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, page).commit()
        }
    }
}

/** /br/od/invoice/submitted */
class BrInvoiceSubmittedActivity : BrOrderPageActivity() {
    override fun createPage() = BrInvoiceSubmittedFragment()
}

/** /br/od/fee/detail */
class FeeDetailActivity : BrOrderPageActivity() {
    override fun createPage() = FeeDetailFragment()
}

/** /br/od/relent */
class BrRelentActivity : BrOrderPageActivity() {
    override fun createPage() = BrRelentFragment()
}
