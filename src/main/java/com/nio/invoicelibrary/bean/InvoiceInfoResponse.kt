package com.nio.invoicelibrary.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An order's invoice as the server sends it: status, title, contact, item, and why issuing failed. */
class InvoiceInfoResponse(
    @SerializedName("order_no") val orderNo: String? = null,
    @SerializedName("invoice_status") val invoiceStatus: Int = 0,
    @SerializedName("invoice_status_text") val invoiceStatusText: String? = null,
    @SerializedName("whether_modify_invoice") val isWhetherModifyInvoice: Boolean = false,
    @SerializedName("is_pass") val isIsPass: Boolean = false,
    @SerializedName("tax_time") val taxTime: Long = 0,
    @SerializedName("invoice_note") val invoiceNote: String? = null,
    @SerializedName("file_url") val fileUrl: String? = null,
    @SerializedName("title_info") val titleInfo: TitleInfo? = null,
    @SerializedName("contact_info") val contactInfo: ContactInfo? = null,
    @SerializedName("item_info") val itemInfo: ItemInfo? = null,
    @SerializedName("billing_failed_message") val billingFailedMessage: BillingFailedMessage? = null
) : Serializable {
    /** The title: type (1 personal, 2 company), title, tax code, remarks; email and file address for the edit page. */
    class TitleInfo(
        val type: Int = 1,
        val title: String? = null,
        @SerializedName("tax_code") val taxCode: String? = null,
        val remarks: String? = null,
        var email: String? = null,
        @SerializedName("file_url") var fileUrl: String? = null
    ) : Serializable

    class ContactInfo(val email: String? = null) : Serializable

    class ItemInfo(@SerializedName("service_name") val serviceName: String? = null, val price: Double = 0.0) : Serializable

    class BillingFailedMessage(val tel: String? = null, val message: String? = null) : Serializable
}

/** A company that matches a typed title or tax code. */
class CompanyResponse(val title: String? = null, @SerializedName("tax_code") val taxCode: String? = null)
