package com.nio.paymentv2.ui.fragment

import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.nio.paymentv2.bean.QueryOrderPayMethodBean

/**
 * Arguments are kept by the framework when the fragment is recreated, unlike constructor
 * parameters. The bean is stored under the key "payInfo".
 */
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
}
