package com.nio.voucher.collection

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.evsano.common.base.activity.CommonBaseActivity
import cn.com.evsano.common.base.views.loadingview.LoadingView
import cn.com.evsano.common.base.widget.indicator.IndicatorViewPager
import cn.com.evsano.data.api.NIONetwork
import com.nio.voucher.R
import com.nio.voucher.apiservices.Voucher
import com.nio.voucher.apiservices.VoucherRetrofitApi
import com.nio.voucher.apiservices.checked
import com.nio.voucher.common.NetworkState
import io.reactivex.disposables.CompositeDisposable

/** The voucher centre: the vouchers to take, one tab per state; a take reloads the list. */
class VoucherCollectionActivity : CommonBaseActivity() {
    private val pages = STATUSES.map { VoucherCollectionFragment.newInstance(TYPE_ALL, it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voucher_tabs)
        findViewById<View>(R.id.toolbarBack).setOnClickListener(ToolbarBackClickListener(this))
        val indicator = IndicatorViewPager(findViewById(R.id.indicator), findViewById(R.id.viewPager))
        indicator.setAdapter(object : IndicatorViewPager.IndicatorFragmentPagerAdapter(supportFragmentManager) {
            override fun getCount() = pages.size
            override fun getTabView(position: Int, convertView: View?, container: ViewGroup): View =
                (LayoutInflater.from(container.context).inflate(R.layout.voucher_scroll_view_indicator_tab, container, false) as TextView)
                    .apply { setText(TAB_TITLES[position]) }
            override fun getPageFragment(position: Int): Fragment = pages[position]
        })
        indicator.setOnIndicatorPageChangeListener(VoucherPageChangeListener(this))
    }

    /** A newly shown tab loads its list again. */
    fun onPageChanged(position: Int) {
        val page = pages[position]
        if (page.view != null) page.viewModel.loadVoucherList(page.voucherType, 0, 10, page.voucherStatus)
    }

    companion object {
        const val TYPE_ALL = 0
        private val STATUSES = listOf(0, 1)
        private val TAB_TITLES = listOf(R.string.voucher_tab_available, R.string.voucher_tab_taken)
    }
}

/** One state's vouchers: pull or the loading view's retry reloads; "take" on a row takes that voucher. */
class VoucherCollectionFragment : Fragment() {
    val viewModel: VoucherCollectionViewModel by lazy(VoucherViewModelProvider(this))
    val voucherType get() = requireArguments().getInt("type")
    val voucherStatus get() = requireArguments().getInt("status")
    val loadingDialog: Dialog by lazy { Dialog(requireContext()).apply { setContentView(ProgressBar(context)) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_voucher_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        val loading = view.findViewById<LoadingView>(R.id.loadingView)
        swipe.setOnRefreshListener(VoucherRefreshListener(this))
        loading.setRefreshListener(LoadingRefreshListener(this))
        viewModel.state.observe(viewLifecycleOwner, VoucherCollectionStateObserver(this))
        viewModel.listState.observe(viewLifecycleOwner) {
            swipe.isRefreshing = false
            if (it.status == NetworkState.FAILED) loading.showError() else if (it.status == NetworkState.SUCCESS) loading.hideLoading()
        }
        viewModel.vouchers.observe(viewLifecycleOwner) { vouchers -> showVouchers(view.findViewById(R.id.voucherList), vouchers) }
        viewModel.loadVoucherList(voucherType, 0, 10, voucherStatus)
    }

    private fun showVouchers(list: LinearLayout, vouchers: List<Voucher>) {
        list.removeAllViews()
        for (voucher in vouchers) {
            list.addView(TextView(context).apply {
                text = getString(R.string.voucher_row, voucher.name, voucher.amount)
                if (voucherStatus == 0) setOnClickListener { viewModel.collect(voucher.id ?: "") }
            })
        }
    }

    companion object {
        fun newInstance(type: Int, status: Int) = VoucherCollectionFragment().apply {
            arguments = Bundle().apply { putInt("type", type); putInt("status", status) }
        }
    }
}

class VoucherCollectionViewModel : ViewModel() {
    val vouchers = MutableLiveData<List<Voucher>>()
    val listState = MutableLiveData<NetworkState>()
    /** The state of a take. */
    val state = MutableLiveData<NetworkState>()
    private val disposables = CompositeDisposable()
    private val api get() = NIONetwork.getInstance().create(VoucherRetrofitApi::class.java)

    fun loadVoucherList(type: Int, offset: Int, limit: Int, status: Int) {
        listState.value = NetworkState.netStateForLoading
        disposables.add(api.list(type, offset, limit, status).checked().subscribe({
            vouchers.value = it.data?.list.orEmpty()
            listState.value = NetworkState.netStateForSuccess
        }) { listState.value = NetworkState.error(null, it.message) })
    }

    fun collect(id: String) {
        state.value = NetworkState.netStateForLoading
        disposables.add(api.receive(mapOf("id" to id)).checked().subscribe({ state.value = NetworkState.netStateForSuccess }) {
            state.value = NetworkState.error((it as? cn.com.evsano.data.api.exceptions.ServiceException)?.errorCode,
                (it as? cn.com.evsano.data.api.exceptions.ServiceException)?.errorMsg ?: it.message)
        })
    }

    override fun onCleared() = disposables.clear()
}
