package com.nio.vomorderuisdk.domain.bean.charge

/** The power-equipment (charging pile) orders of a car order. */
class PEOrderListInfo {
    var list: List<PEOrderItem>? = null

    /** One PE order: its state, survey number, contract, charger and invoice. */
    class PEOrderItem {
        var orderNo: String? = null
        var title: String? = null
        var statusDesc: String? = null
        var exploreNo: String? = null
        var contractId: String? = null
        var contractName: String? = null
        var chargerType: Int = 1
        var businessNo: String? = null
        var invoiceSource: String? = null
        var invoice: PEInvoiceInfo? = null
    }
}
