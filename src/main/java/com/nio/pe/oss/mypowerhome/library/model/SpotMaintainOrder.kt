package com.nio.pe.oss.mypowerhome.library.model

import com.google.gson.annotations.SerializedName

/** A home-charger repair order as the server gives it. */
class SpotMaintainOrder(
    @SerializedName("status") val status: String? = null,
    @SerializedName("order_info") val orderInfo: OrderInfo? = null,
    @SerializedName("spot_info") val spotInfo: SpotInfo? = null,
    @SerializedName("maintainer_info") val maintainerInfo: MaintainerInfo? = null,
    @SerializedName("charge_info") val chargeInfo: ChargeInfo? = null,
    @SerializedName("invoice_info") val invoiceInfo: InvoiceInfo? = null,
    @SerializedName("progress_list") val progressList: List<Progress>? = null
) {
    /** Whether the whole progress is shown (else only the latest step). */
    var isDetailOpen: Boolean? = false

    /** The order waits for the owner to pay the repair. */
    fun isAwaitingPayment(): Boolean = status == "待支付"

    class OrderInfo(
        @SerializedName("order_no") val orderNo: String? = null,
        @SerializedName("reporter_name") val reporterName: String? = null,
        @SerializedName("charger_type") val chargerType: Int? = null
    )

    class SpotInfo(
        @SerializedName("spot_id") val spotId: String? = null,
        @SerializedName("location") val location: String? = null,
        @SerializedName("parking_type") val parkingType: String? = null,
        @SerializedName("warranty_status") val warrantyStatus: Int? = null,
        @SerializedName("warranty_end_time") val warrantyEndTime: String? = null,
        @SerializedName("sales_no") val salesNo: String? = null
    )

    class MaintainerInfo(@SerializedName("name") val name: String? = null, @SerializedName("phone") val phone: String? = null)

    class ChargeInfo(@SerializedName("total_amount") val totalAmount: String? = null, @SerializedName("items") val items: List<Item>? = null) {
        class Item(@SerializedName("name") val name: String? = null, @SerializedName("amount") val amount: String? = null)
    }

    class InvoiceInfo(
        @SerializedName("order_no") val orderNo: String? = null,
        @SerializedName("invoice_type") val invoiceType: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("tax_code") val taxCode: String? = null,
        @SerializedName("email") val email: String? = null
    )

    class Progress(@SerializedName("time") val time: String? = null, @SerializedName("title") val title: String? = null)
}
