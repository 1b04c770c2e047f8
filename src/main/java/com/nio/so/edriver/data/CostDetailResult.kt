package com.nio.so.edriver.data

/** A designated-driver order's fees: groups of fee lines, the total and the billing rules (HTML). */
class CostDetailResult {
    var costRules: String? = null
    var totalAmount: String? = null
    var driveFeeInfo: List<FeeGroup>? = null

    /** One kind of fee with its amount and its lines. */
    class FeeGroup {
        var name: String? = null
        var amount: String? = null
        var items: List<FeeItem>? = null
    }

    class FeeItem {
        var name: String? = null
        var amount: String? = null
    }
}
