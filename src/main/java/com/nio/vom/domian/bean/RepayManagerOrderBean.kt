package com.nio.vom.domian.bean

/** An early-repayment order: the aggregated bill number it pays. */
class RepayManagerOrderBean(var aggregatedBillNo: String? = null, var amount: Double = 0.0) {
    class Tip(var tip: String? = null)
}
