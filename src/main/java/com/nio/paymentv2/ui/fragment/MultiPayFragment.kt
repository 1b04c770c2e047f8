/*
 * Hosts a payment-in-parts page as a child fragment. newInstance stores the order pay-method bean
 * under "payInfo" in the arguments. onCreateView supplies an empty container with a fixed id. On
 * first creation, onViewCreated fills that container with a MultipartNioPayNewFragment built from
 * the same arguments, and getPayAmount reads the amount back from that child.
 */
package com.nio.paymentv2.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.nio.paymentsdk.R
import com.nio.paymentsdk.ui.fragment.MultipartNioPayNewFragment
import com.nio.paymentv2.bean.QueryOrderPayMethodBean

class MultiPayFragment : Fragment() {
    @Keep
    companion object {
        @Keep
        fun newInstance(payRequestInfo: QueryOrderPayMethodBean): MultiPayFragment {
            val fragment = MultiPayFragment()
            val bundle = Bundle()
            bundle.putParcelable("payInfo", payRequestInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    /** The page of a payment in parts, on this fragment's arguments. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fd_multi_pay_content }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After a state restore, the child fragment manager restores the child itself, so
        // replacing it again would discard the restored page; commitNow attaches the child at
        // once.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fd_multi_pay_content, MultipartNioPayNewFragment.newInstance(arguments)).commitNow()
        }
    }

    /**
     * Gives 0.0 when no MultipartNioPayNewFragment is in the container.
     */
    fun getPayAmount(): Double =
        (childFragmentManager.findFragmentById(R.id.fd_multi_pay_content) as? MultipartNioPayNewFragment)?.getPayAmount() ?: 0.0
}
