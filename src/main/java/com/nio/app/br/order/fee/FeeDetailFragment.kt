package com.nio.app.br.order.fee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.br.R
import com.nio.app.br.bean.response.order.BrPaymentFee
import com.nio.app.br.bean.response.order.BrPeriodInfo
import com.nio.app.br.comm.adapter.BrCommAdapter

/** The fee detail of an order: what is paid in all, then each period's fee. */
class FeeDetailFragment : Fragment() {
    val adapter = BrCommAdapter().apply { addProxy(FeeDetailRowProxy()) }
    private val rows = MutableLiveData<List<*>?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.br_fragment_fee_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_back).setOnClickListener(FeeDetailBackClickListener(this))
        view.findViewById<RecyclerView>(R.id.rv_fee).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        rows.observe(viewLifecycleOwner, FeeDetailListObserver(this))
        val args = arguments
        rows.value = listOfNotNull(args?.getParcelable<BrPaymentFee>("payment_fee")) +
            args?.getParcelableArrayList<BrPeriodInfo>("period_info").orEmpty()
    }
}
