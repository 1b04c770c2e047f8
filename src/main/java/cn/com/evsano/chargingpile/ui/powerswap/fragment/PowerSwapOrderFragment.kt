package cn.com.evsano.chargingpile.ui.powerswap.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.chargingpile.data.model.ChargingOrderPay
import cn.com.evsano.chargingpile.data.model.PowerSwapOrderDetail
import cn.com.evsano.chargingpile.ui.ChargingOrderItemView
import cn.com.evsano.chargingpile.ui.ChargingPileLoadingView
import cn.com.evsano.chargingpile.ui.powerswap.viewdata.SwapOrderUIData
import cn.com.evsano.chargingpile.ui.powerswap.viewmodel.PowerSwapOrderViewModel
import cn.com.evsano.common.base.utils.ToastUtil
import cn.com.evsano.map.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A swap order being served: swapping, waiting for payment (pay, then the order is polled until it is paid), or
 * done.
 */
class PowerSwapOrderFragment : Fragment() {
    private val viewModel by lazy { ViewModelProviders.of(this).get(PowerSwapOrderViewModel::class.java) }
    private val disposables = CompositeDisposable()
    private var pollDisposables = CompositeDisposable()
    var loadingView: ChargingPileLoadingView? = null
    private var completeAction: Runnable? = null
    private var cashierPayNo: String? = null
    private val payCashObserver by lazy { PayCashObserver(this) }
    private lateinit var statusView: TextView
    private lateinit var payButton: View
    private lateinit var orderView: ChargingOrderItemView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.power_swap_order_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        statusView = view.findViewById(R.id.swap_order_status)
        payButton = view.findViewById(R.id.swap_order_pay)
        orderView = view.findViewById(R.id.swap_order_item)
        loadingView = view.findViewById(R.id.swap_order_loading)
        viewModel.orderUIData.observe(viewLifecycleOwner, SwapOrderObserver(this))
        viewModel.payInfo.observe(viewLifecycleOwner, Observer { statusView.append(it.data.pay_no?.let { no -> " $no" }.orEmpty()) })
        (arguments?.getSerializable(ARG_ORDER) as? PowerSwapOrderDetail)?.let { viewModel.setOrder(it) }
    }

    override fun onDestroyView() {
        disposables.clear()
        stopPolling()
        super.onDestroyView()
    }

    fun showOrderUI(data: SwapOrderUIData) {
        statusView.setText(R.string.swap_order_swapping)
        payButton.visibility = View.GONE
        orderView.bindPowerSwapOrderDetail(data.orderDetail)
        data.orderDetail.getOrderId()?.let { startCheckPayStatusPollTimer(it) }
    }

    fun showPaymentDetail(detail: PowerSwapOrderDetail, data: SwapOrderUIData) {
        statusView.setText(R.string.swap_order_wait_pay)
        orderView.bindPowerSwapOrderDetail(detail)
        payButton.visibility = View.VISIBLE
        payButton.setOnClickListener { pay(detail) }
    }

    fun showCompletedDetail(detail: PowerSwapOrderDetail, data: SwapOrderUIData) {
        stopPolling()
        statusView.setText(R.string.swap_order_completed)
        payButton.visibility = View.GONE
        orderView.bindPowerSwapOrderDetail(detail)
        completeAction?.run()
    }

    private fun pay(detail: PowerSwapOrderDetail) {
        loadingView?.show()
        PEApi.payPowerSwapOrder(detail.getOrderId())
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterResult())
            .subscribe(PayPowerSwapObserver(this))
    }

    /** The order's payment is open: the cashier takes it (once per payment), and the order is watched until it is paid. */
    fun showPaySuccess(pay: ChargingOrderPay) {
        hideLoading()
        if (cashierPayNo != pay.pay_no) {
            cashierPayNo = pay.pay_no
            viewModel.cashPay(pay.pay_no).observe(viewLifecycleOwner, payCashObserver)
        }
        (viewModel.orderUIData.value?.orderDetail?.getOrderId() ?: pay.orderId)?.let { startCheckPayStatusPollTimer(it) }
    }

    fun showPayError(message: String?) {
        ToastUtil.showMessage(requireContext(), message ?: payFailedMessage())
    }

    fun hideLoading() {
        loadingView?.hide()
    }

    /** What runs once the order is done. */
    fun setCompleteAction(action: Runnable?) {
        completeAction = action
    }

    fun addDisposable(disposable: Disposable) {
        pollDisposables.add(disposable)
    }

    fun stopPolling() {
        pollDisposables.dispose()
        pollDisposables = CompositeDisposable()
    }

    /** Asks for the order every few seconds until it is paid. */
    fun startCheckPayStatusPollTimer(orderId: String) {
        stopPolling()
        PEApi.getPowerSwapOrderDetail(orderId)
            .compose(Rx2Helper.filterResult())
            .repeatWhen(PayStatusDelayFunction)
            .takeUntil { it.isPaid || it.isCancel }
            .compose(Rx2Helper.ioMain())
            .subscribe(PayStatusPollObserver(this, orderId))
    }

    fun handleOrderDetail(orderDetail: PowerSwapOrderDetail) {
        if (orderDetail.isPaid || orderDetail.isCancel) stopPolling()
        if (viewModel.orderUIData.value?.status != SwapOrderUIData.of(orderDetail).status) viewModel.setOrder(orderDetail)
    }

    companion object {
        const val ARG_ORDER = "order"

        @JvmStatic
        fun payFailedMessage() = "支付失败，请重试"

        @JvmStatic
        fun newInstance(detail: PowerSwapOrderDetail) = PowerSwapOrderFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_ORDER, detail) }
        }
    }
}
