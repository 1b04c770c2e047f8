package com.nio.paymentv2.ui.fragment

import android.os.Bundle
import com.nio.paymentsdk.ui.fragment.MultipartNioPayNewFragment
import com.nio.paymentv2.bean.QueryOrderPayMethodBean

/** The cashier page of an order paid at once: the whole unpaid amount on one channel. */
class SinglePayFragment : MultipartNioPayNewFragment() {
    override val multipart = false

    companion object {
        @JvmStatic
        fun newInstance(payRequestInfo: QueryOrderPayMethodBean?) = SinglePayFragment().apply {
            arguments = Bundle().apply { putParcelable("payInfo", payRequestInfo) }
        }
    }
}
