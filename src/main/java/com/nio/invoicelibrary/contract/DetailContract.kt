package com.nio.invoicelibrary.contract

import com.nio.invoicelibrary.bean.CompanyResponse
import com.nio.invoicelibrary.bean.InvoiceInfoResponse

/** The invoice detail page and its presenter. */
interface DetailContract {
    interface DetailView {
        fun showInvoiceDetail(invoice: InvoiceInfoResponse?)

        fun showCompanies(companyList: List<CompanyResponse>)

        fun showTaxCompanies(companyList: List<CompanyResponse>)

        fun closeActivity()

        fun refreshInvoice()

        fun onInvoiceModified()

        fun showMessage(message: String?)

        fun hideLoading()
    }

    interface DetailPresenter {
        fun onAttach(view: DetailView)

        fun loadInvoiceDetail(orderNo: String)

        fun searchCompanyByTitle(title: String)

        fun searchCompanyByTax(tax: String)

        fun updateInvoice(param: Map<String, Any>)
    }
}
