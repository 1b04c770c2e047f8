package com.nio.vomordersdk.model

/** The loan payment of an order: the loan amount and its status. */
class LoanPaymentInfo {
    var loanAmount: String? = null
    var status: String? = null
}
