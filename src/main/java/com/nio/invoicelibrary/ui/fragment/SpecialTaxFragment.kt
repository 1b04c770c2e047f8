package com.nio.invoicelibrary.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.common.base.utils.ToastUtil
import com.nio.fd.uikit.dilaog.UIKitDialogCollector
import com.nio.invoicelibrary.InvoiceManager
import com.nio.invoicelibrary.R
import com.nio.invoicelibrary.api.InvoiceApi
import com.nio.invoicelibrary.base.BaseFragment
import com.nio.invoicelibrary.bean.InvoiceInfoResponse
import com.nio.invoicelibrary.bean.ResultBean
import com.nio.invoicelibrary.constants.RequestConstant
import com.nio.invoicelibrary.widgets.LinearEdit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The invoice edit page: title, tax code (tapping its label focuses it) and email; submit asks first, then saves a
 * new invoice or changes the order's one; the result goes to the detail page and the form is loaded again.
 */
class SpecialTaxFragment : BaseFragment() {
    private var invoiceInfo: InvoiceInfoResponse? = null
    private val presenter = Presenter()
    private val disposables = CompositeDisposable()
    private lateinit var titleEdit: LinearEdit
    private lateinit var taxEdit: LinearEdit
    private lateinit var emailEdit: LinearEdit

    fun getInvoiceInfo() = invoiceInfo

    fun getPresenter(): Presenter? = presenter

    override fun getLayoutId() = R.layout.invoice_fragment_special_tax

    override fun initViews(parent: View) {
        titleEdit = parent.findViewById(R.id.le_special_title)
        taxEdit = parent.findViewById(R.id.dutyParagraph)
        emailEdit = parent.findViewById(R.id.le_special_email)
        parent.findViewById<View>(R.id.tv_duty_label).setOnClickListener(SpecialTaxInitViewClickListener(this))
        parent.findViewById<View>(R.id.special_submit).setOnClickListener {
            val map = hashMapOf(RequestConstant.title to titleEdit.getInputValue(), RequestConstant.taxCode to taxEdit.getInputValue(),
                RequestConstant.email to emailEdit.getInputValue(), RequestConstant.type to "2")
            UIKitDialogCollector.createConfirmDialog(requireContext(), "确认提交发票信息？", "取消", "确认", {}, SpecialTaxDialogClickListener(this, map))
        }
    }

    override fun initPresenter() = Unit

    override fun initData() {
        invoiceInfo = arguments?.getSerializable(ARG_INVOICE) as InvoiceInfoResponse?
        show(invoiceInfo)
    }

    private fun show(invoice: InvoiceInfoResponse?) {
        titleEdit.setValue(invoice?.titleInfo?.title)
        taxEdit.setValue(invoice?.titleInfo?.taxCode)
        emailEdit.setValue(invoice?.titleInfo?.email ?: invoice?.contactInfo?.email)
    }

    /** Loads the order's invoice again into the form. */
    fun refresh() {
        val orderNo = invoiceInfo?.orderNo ?: return
        disposables.add(InvoiceApi.get().detail(orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it.isSuccess) { invoiceInfo = it.data; show(it.data) } }, { showMessage(it.message) }))
    }

    fun focusView(view: LinearEdit) {
        view.edit.requestFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view.edit, 0)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /** Saves or changes the invoice; on success the detail page hears the result (type 3: the order's was changed). */
    inner class Presenter {
        fun updateInvoice(map: HashMap<String, String>) = send(InvoiceApi.get().update(map), 3, map[RequestConstant.orderNo])

        fun saveInvoice(map: HashMap<String, String>) = send(InvoiceApi.get().save(map), 1, null)

        private fun <T> send(call: Observable<BaseModel<T>>, type: Int, orderNo: String?) {
            showLoading()
            disposables.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                hideLoading()
                if (!it.isSuccess) return@subscribe ToastUtil.show(context, it.message)
                InvoiceManager.onResult(ResultBean(type, orderNo = orderNo ?: (it.data as? InvoiceInfoResponse)?.orderNo))
                requireView().postDelayed(SaveSuccessRunnable(this@SpecialTaxFragment), 300)
            }, { showMessage(it.message) }))
        }
    }

    companion object {
        private const val ARG_INVOICE = "invoice"

        fun newInstance(invoice: InvoiceInfoResponse?) = SpecialTaxFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_INVOICE, invoice) }
        }
    }
}
