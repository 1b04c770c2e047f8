package com.nio.invoicelibrary.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.nio.invoicelibrary.bean.InvoiceInfoResponse
import com.nio.invoicelibrary.ui.fragment.SpecialTaxFragment

/** The invoice edit page (SpecialTaxFragment) for an order's invoice. */
class InvoiceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, SpecialTaxFragment.newInstance(intent.getSerializableExtra(EXTRA_INVOICE) as InvoiceInfoResponse?))
                .commit()
        }
    }

    companion object {
        const val EXTRA_INVOICE = "invoice"
        const val EXTRA_ORDER_TYPE = "order_type"

        @JvmStatic
        fun start(activity: Activity?, orderType: Int, invoice: InvoiceInfoResponse?) {
            activity?.startActivity(Intent(activity, InvoiceActivity::class.java)
                .putExtra(EXTRA_ORDER_TYPE, orderType).putExtra(EXTRA_INVOICE, invoice))
        }
    }
}
