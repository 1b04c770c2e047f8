package com.nio.vomorderuisdk.feature.order.details.model.cardetail

/** The loan of a car order, with the person who takes it. */
class ActualLoanInfoBean {
    var loanPersonInfo: LoanPersonInfoBean? = null

    class LoanPersonInfoBean {
        var name: String? = null
        var telephone: String? = null
        var cityId: String? = null
        var isEditable = false
    }
}
