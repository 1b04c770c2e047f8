package com.nio.vomorderuisdk.feature.order.paydetail

import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomorderuisdk.domain.bean.charge.PEInvoiceInfo
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.utils.AppToast
import com.niohouse.orderuisdk.R

/** The invoice of a PE order: title, tax code and e-mail, which can be changed while it is editable. */
class PeInvoiceActivity : BActivityMvp() {
    private lateinit var etTitle: EditText
    private lateinit var etTaxCode: EditText
    private lateinit var etEmail: EditText
    private var invoice: PEInvoiceInfo? = null

    override fun getLayoutId() = R.layout.act_pe_invoice

    override fun initPresenter() {}

    override fun initView() {
        etTitle = findViewById(R.id.et_title)
        etTaxCode = findViewById(R.id.et_tax_code)
        etEmail = findViewById(R.id.et_email)
        findViewById<TextView>(R.id.tv_save).setOnClickListener { save() }
    }

    override fun initData() {
        invoice = intent.getParcelableExtra(KEY_INVOICE)
        val editable = intent.getBooleanExtra(KEY_EDITABLE, false)
        etTitle.setText(invoice?.invoiceTitle)
        etTaxCode.setText(invoice?.taxCode)
        etEmail.setText(invoice?.email)
        listOf(etTitle, etTaxCode, etEmail).forEach { it.isEnabled = editable }
        findViewById<TextView>(R.id.tv_save).isEnabled = editable
    }

    private fun save() {
        addDisposable(OrderRepositoryImp.getInstance()!!.editPeOrderInvoice(invoice?.invoiceOrderNo, invoice?.customerType,
                etTitle.text.toString(), etTaxCode.text.toString(), etEmail.text.toString())
                .subscribe({ entry -> if (entry.isSuccess()) finish() else AppToast.show(entry.resultDesc) }, { e -> AppToast.show(e.message) }))
    }

    companion object {
        private const val KEY_INVOICE = "invoice"
        private const val KEY_EDITABLE = "editable"
        private const val KEY_SOURCE = "invoiceSource"

        @JvmStatic
        fun instance(context: Context, invoice: PEInvoiceInfo?, editable: Boolean, invoiceSource: String?) {
            context.startActivity(Intent(context, PeInvoiceActivity::class.java)
                    .putExtra(KEY_INVOICE, invoice).putExtra(KEY_EDITABLE, editable).putExtra(KEY_SOURCE, invoiceSource))
        }
    }
}
