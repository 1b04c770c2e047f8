package com.nio.app.br.order.relent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.nio.app.br.R
import com.nio.app.br.api.BrServiceProvider
import com.nio.app.br.bean.response.BrPreRelentRes
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import retrofit.nio.rx2.NRxHelper
import retrofit.nio.rx2.NServiceException

/** Renewing the rental: what it costs, and paying it (the payment's state is shown). */
class BrRelentFragment : Fragment() {
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.br_fragment_relent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orderId = requireArguments().getString("order_id")
        val relent = requireArguments().getParcelable<BrPreRelentRes>("relent_info")
        view.findViewById<TextView>(R.id.tv_relent_info).text = getString(R.string.br_relent_info, relent?.periodDesc, relent?.amount)
        view.findViewById<View>(R.id.tv_pay).setOnClickListener {
            if (orderId == null || relent == null) return@setOnClickListener
            disposables.add(BrServiceProvider.pay(orderId, relent.amount).`as`(NRxHelper.unifyServiceException())
                .subscribe(Consumer { Toast.makeText(context, getString(R.string.br_pay_state, it), Toast.LENGTH_LONG).show() },
                    PayErrorConsumer<Any>(this),
                    Consumer { Toast.makeText(context, R.string.br_check_network, Toast.LENGTH_LONG).show() }))
        }
    }

    fun handleServiceException(exception: NServiceException) {
        Toast.makeText(context, exception.msg.ifEmpty { getString(R.string.br_unknown_error) }, Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
