package com.nio.vomorderuisdk.domain.bean

/** A bank-transfer payment: the payer's account, the receiving account, each as labelled lines, and a tip. */
class CashPayDetails {
    var myAccountInfo: List<AccountLine> = emptyList()
    var receiverAccountInfo: List<AccountLine> = emptyList()
    var bottomTips: String? = null

    /** One line: its label, value and whether the value may be copied. */
    class AccountLine {
        var label: String? = null
        var value: String? = null
        var cloneable: Boolean = false
    }
}
