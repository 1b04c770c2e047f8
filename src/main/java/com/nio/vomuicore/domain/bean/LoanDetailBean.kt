package com.nio.vomuicore.domain.bean

/** A recommended loan: the product, the down payment, the monthly payment and the number of months. */
class LoanDetailBean {
    var productName: String? = null
    var downPaymentAmount: String? = null
    var repaymentPerMonth: String? = null
    var periodsName: String? = null
}
