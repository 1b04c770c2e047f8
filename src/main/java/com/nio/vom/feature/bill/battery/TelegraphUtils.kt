package com.nio.vom.feature.bill.battery

import android.content.Intent
import androidx.fragment.app.Fragment

/** Opens the bank-transfer ("telegraph") page of an order: type 1 = new, 2 = edit. */
class TelegraphUtils private constructor() {
    fun openTelegraphPage(fragment: Fragment, type: Int, orderNo: String?) {
        fragment.startActivity(Intent(fragment.requireContext(), TTPayActivity::class.java)
            .putExtra("type", type).putExtra("orderNo", orderNo))
    }

    companion object {
        private val instance = TelegraphUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
