package com.nio.vomuicore.domain.bean

/** A loan plan: the share paid down, the number of monthly payments and the yearly rate (percent). */
class LoanDetailInfo {
    var downPaymentRatio: Double = 0.0
    var periods: Int = 0
    var annualRate: Double = 0.0
}
