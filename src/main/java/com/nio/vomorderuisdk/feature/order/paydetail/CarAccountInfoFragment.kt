/*
 * Builds a fragment that carries payer, bank, company, account and order details as string
 * arguments plus a paid flag, and keeps a Boolean callback from the caller.
 */
package com.nio.vomorderuisdk.feature.order.paydetail

import android.os.Bundle
import androidx.fragment.app.Fragment

class CarAccountInfoFragment : Fragment() {

    /**
     * The callback lives in this field, not in the arguments bundle, and is null on any instance
     * not built by instance().
     */
    private var mListener: ((Boolean) -> Unit)? = null

    companion object {


        /**
         * Each string goes into the bundle under a key equal to its parameter name, and a null
         * value is stored as given.
         */
        fun instance(payerName: String?, bankCard: String?,orderNo : String?, companyName: String?,
                     account: String?, bankName: String?, paid: Boolean, listener: ((Boolean) -> Unit)): CarAccountInfoFragment {
            val frg = CarAccountInfoFragment().apply {
                arguments = Bundle().apply {
                    putString("payerName", payerName)
                    putString("bankCard", bankCard)
                    putString("orderNo", orderNo)
                    putString("companyName", companyName)
                    putString("account", account)
                    putString("bankName", bankName)
                    putBoolean("paid", paid)
                }
            }
            // The listener is set on the same instance that already holds the arguments, so both
            // arrive together at the caller.
            frg.mListener = listener
            return frg
        }

    }
}
