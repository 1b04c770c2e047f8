package com.nio.vomorderuisdk.utils

import android.content.Context
import android.net.Uri
import cn.com.evsano.link.DeepLinkManager

/** Opens the loan calculator for a car type, order and city. */
class LoanUtils private constructor() {
    fun openLoanCalculator(context: Context, carType: String?, productId: String?, orderNo: String?, cityId: String?, cityName: String?) {
        val link = Uri.parse(LOAN_CALCULATOR).buildUpon()
                .appendQueryParameter("carType", carType ?: "")
                .appendQueryParameter("productId", productId ?: "")
                .appendQueryParameter("orderNo", orderNo ?: "")
                .appendQueryParameter("cityId", cityId ?: "")
                .appendQueryParameter("cityName", cityName ?: "")
                .build().toString()
        DeepLinkManager.open(context, link)
    }

    companion object {
        private const val LOAN_CALCULATOR = "nio://loan.calculator"
        private val INSTANCE = LoanUtils()

        @JvmStatic
        fun getInstance(): LoanUtils = INSTANCE
    }
}
