package com.nio.voucher.collection

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.com.evsano.common.base.activity.CommonBaseActivity
import cn.com.evsano.common.base.utils.ToastUtil
import cn.com.evsano.common.base.widget.indicator.IndicatorViewPager
import cn.com.evsano.data.api.NIONetwork
import com.nio.voucher.R
import com.nio.voucher.apiservices.Voucher
import com.nio.voucher.apiservices.VoucherRetrofitApi
import com.nio.voucher.apiservices.checked
import com.nio.voucher.common.NetworkState
import io.reactivex.disposables.CompositeDisposable

/**
 * Hand one of the user's vouchers to the friend of the extra "friend_id": one tab per voucher type; a handed
 * voucher ends the screen with RESULT_OK.
 */
class VoucherList2ShareActivity : CommonBaseActivity(), VoucherList2ShareFragment.Callback {
    var tabTitles: List<Int>? = null
    var fragments: List<Any>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voucher_tabs)
        findViewById<View>(R.id.toolbarBack).setOnClickListener { finish() }
        tabTitles = listOf(R.string.voucher_tab_charging, R.string.voucher_tab_service)
        fragments = listOf(VoucherList2ShareFragment.newInstance(1), VoucherList2ShareFragment.newInstance(2))
        IndicatorViewPager(findViewById(R.id.indicator), findViewById(R.id.viewPager))
            .setAdapter(IndicatorAdapter(this, supportFragmentManager))
    }

    override fun onSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}

/** The user's vouchers of one type; a tap hands that voucher over. */
class VoucherList2ShareFragment : Fragment() {
    interface Callback {
        fun onSuccess()
    }

    val callback: Callback get() = requireActivity() as Callback
    private val viewModel by lazy { ViewModelProvider(this).get(VoucherList2ShareViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_voucher_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.result.observe(viewLifecycleOwner, VoucherList2ShareResultObserver(this))
        viewModel.networkState.observe(viewLifecycleOwner) { state -> state.msg?.let { ToastUtil.show(requireContext(), it) } }
        viewModel.vouchers.observe(viewLifecycleOwner) { vouchers ->
            view.findViewById<View>(R.id.loadingView).visibility = View.GONE
            val list = view.findViewById<LinearLayout>(R.id.voucherList)
            list.removeAllViews()
            for (voucher in vouchers) list.addView(TextView(context).apply {
                text = getString(R.string.voucher_row, voucher.name, voucher.amount)
                setOnClickListener { viewModel.transfer(voucher.id ?: "", requireActivity().intent.getStringExtra("friend_id") ?: "") }
            })
        }
        viewModel.load(requireArguments().getInt("type"))
    }

    companion object {
        fun newInstance(type: Int) = VoucherList2ShareFragment().apply { arguments = Bundle().apply { putInt("type", type) } }
    }
}

class VoucherList2ShareViewModel : ViewModel() {
    val vouchers = MutableLiveData<List<Voucher>>()
    val result = MutableLiveData<Boolean>()
    val networkState = MutableLiveData<NetworkState>()
    private val disposables = CompositeDisposable()
    private val api get() = NIONetwork.getInstance().create(VoucherRetrofitApi::class.java)

    fun load(type: Int) {
        disposables.add(api.list(type, 0, 10, 0).checked().subscribe({ vouchers.value = it.data?.list.orEmpty() },
            TransferErrorConsumer(this)))
    }

    fun transfer(voucherId: String, friendId: String) {
        disposables.add(api.transfer(mapOf("voucher_id" to voucherId, "friend_id" to friendId)).checked()
            .subscribe({ result.value = true }, TransferErrorConsumer(this)))
    }

    override fun onCleared() = disposables.clear()
}
