package com.nio.vomuicore.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.vomuicore.domain.bean.LoanDetailInfo
import java.util.Locale
import kotlin.math.pow

/** Works out a loan plan for a price: the down payment and the equal monthly payment. */
class LoanCalculatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val tvDownPayment = TextView(context)
    private val tvMonthly = TextView(context)

    init {
        orientation = VERTICAL
        addView(tvDownPayment)
        addView(tvMonthly)
    }

    fun doCalculate(price: Double, loan: LoanDetailInfo?) {
        if (loan == null) return
        val down = price * loan.downPaymentRatio
        val principal = price - down
        val n = loan.periods
        val r = loan.annualRate / 100 / 12
        val monthly = when {
            n <= 0 -> 0.0
            r == 0.0 -> principal / n
            else -> principal * r * (1 + r).pow(n) / ((1 + r).pow(n) - 1)
        }
        tvDownPayment.text = String.format(Locale.US, "%.2f", down)
        tvMonthly.text = String.format(Locale.US, "%.2f x %d", monthly, n)
    }
}
