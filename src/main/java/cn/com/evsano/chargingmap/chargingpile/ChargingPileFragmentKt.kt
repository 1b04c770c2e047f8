package cn.com.evsano.chargingmap.chargingpile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.com.evsano.OnPayListener
import cn.com.evsano.PEChargingPayManagerKt
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.base.utils.ToastUtils
import cn.com.evsano.chargingmap.chargingpile.view.ChargingPileOrderDetailFragment
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.chargingpile.data.model.ChargingInfo
import cn.com.evsano.chargingpile.data.model.ChargingOrder
import cn.com.evsano.chargingpile.data.model.feedback.FeedbackTemplate
import cn.com.evsano.chargingpile.ui.charging.ChargingParkingFeeView
import cn.com.evsano.map.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * The scan-charging session of one order: start/stop at the pile, the pile's status polled while charging,
 * prepayment, pay type and payment, parking fee and feedback.
 */
class ChargingPileFragmentKt : Fragment(), ChargingPileStateListenerKt, OnPayListener {
    var order: ChargingOrder? = null
    val orderId: String get() = order?.orderId ?: ""
    var payType = PayTypeSelectionDialog.PAY_TYPE_BALANCE
    var payTypeSelection: PayTypeSelectionDialog? = null
    private val stateManager = ChargingPileStateManagerKt()
    val stateManagerOf: ChargingPileStateManagerKt? get() = stateManager
    private val payManager = PEChargingPayManagerKt()
    private val disposables = CompositeDisposable()
    private var pollDisposable: Disposable? = null
    private var commandDisposable: Disposable? = null
    private var prepayPending = false
    private var finishHandled = false

    private lateinit var stateView: TextView
    private lateinit var infoView: TextView
    private lateinit var messageView: TextView
    private lateinit var loadingView: View
    private lateinit var toggleButton: Button
    private lateinit var payTypeView: TextView
    private lateinit var payButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        order = arguments?.getSerializable(ARG_ORDER) as? ChargingOrder
        stateManager.listener = this
        payManager.host = this
        payTypeSelection = PayTypeSelectionDialog().also {
            it.onSelected = { type ->
                payType = type
                bindPayType()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.charging_pile_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        payManager.context = requireContext()
        stateView = view.findViewById(R.id.charging_state)
        infoView = view.findViewById(R.id.charging_info)
        messageView = view.findViewById(R.id.charging_message)
        loadingView = view.findViewById(R.id.charging_loading)
        toggleButton = view.findViewById(R.id.charging_toggle)
        payTypeView = view.findViewById(R.id.charging_pay_type)
        payButton = view.findViewById(R.id.charging_pay)
        val clicks = ChargingPileViewClickListener(this)
        toggleButton.setOnClickListener(clicks)
        payButton.setOnClickListener(clicks)
        view.findViewById<View>(R.id.charging_feedback).setOnClickListener(clicks)
        payTypeView.setOnClickListener(PayTypeClickListener(this))
        view.findViewById<ChargingParkingFeeView>(R.id.charging_parking_fee).run {
            orderId = this@ChargingPileFragmentKt.orderId
            listener = ParkingFeeListener(this@ChargingPileFragmentKt)
        }
        view.findViewById<PrePayConfigViewKt>(R.id.charging_prepay).onPrepay = { num, option -> startPrepay(num, option) }
        bindPayType()
        order?.let { bindOrder(it) }
        if (order?.status == STATUS_CHARGING) {
            stateManager.updateChargeState(true, false)
            startPollingCharging()
        }
    }

    override fun onResume() {
        super.onResume()
        if (prepayPending) {
            prepayPending = false
            checkPrepaymentStatus()
        }
    }

    override fun onDestroyView() {
        stopPollingCharging()
        commandDisposable?.dispose()
        commandDisposable = null
        disposables.clear()
        super.onDestroyView()
    }

    private fun bindOrder(order: ChargingOrder) {
        this.order = order
        stateView.text = getString(R.string.charging_order_state, order.status ?: "", order.mActualPrice ?: "--")
        payButton.isEnabled = (order.isEnd() || order.isFinished()) && !order.isPaid()
    }

    private fun bindPayType() {
        payTypeView.text = resources.getStringArray(R.array.charging_pay_type_names)[
                if (payType == PayTypeSelectionDialog.PAY_TYPE_CASHIER) 1 else 0]
    }

    /** Whether the order ended between the two times (ms): an order settled by automatic payment in that span. */
    fun isOrderInWindow(order: ChargingOrder, startMillis: Long, endMillis: Long): Boolean =
            order.endTime * 1000L in startMillis..endMillis

    fun refreshOrder() {
        if (orderId.isEmpty()) return
        disposables.add(PEApi.getOrderInfo(orderId)
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterResult())
                .subscribe({ bindOrder(it) }, { showMessage(getString(R.string.charging_order_load_failed)) }))
    }

    fun toggleCharge() {
        if (orderId.isEmpty()) return
        commandDisposable?.dispose()
        val start = !stateManager.isStartRequested()
        loadingView.visibility = View.VISIBLE
        stateManager.updateChargeState(start, false)
        (if (start) PEApi.startCharging(orderId) else PEApi.stopCharging(orderId))
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterResult())
                .doOnSubscribe { commandDisposable = it }
                .subscribe(ChargeCommandObserver(stateManager))
        if (start) startPollingCharging() else stopPollingCharging()
    }

    private fun startPollingCharging() {
        stopPollingCharging()
        PEApi.getChargingInfo(orderId)
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterResult())
                .retryWhen { errors -> errors.flatMap(PullStatusRetryDelay.instance) }
                .repeatWhen { answers -> answers.delay(POLL_INTERVAL_SECONDS, TimeUnit.SECONDS) }
                .takeUntil(Predicate { it.workState.isEnd })
                .doOnSubscribe { pollDisposable = it }
                .subscribe(ChargingStatusObserver(stateManager))
    }

    fun pay() {
        val current = order ?: return
        payManager.pay(current, payType, this)
    }

    private fun startPrepay(num: Int, option: String) {
        prepayPending = true
        payManager.startPrepay(num, option, order?.mGroupId)
    }

    private fun checkPrepaymentStatus() {
        val attempts = Ref.IntRef()
        PEApi.getPrepaymentStatus(order?.mGroupId)
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterResult())
                .repeatWhen(PrepaymentStatusDelay.instance)
                .takeUntil(Predicate { it.paid || attempts.element >= PREPAY_MAX_CHECKS })
                .doOnSubscribe { disposables.add(it) }
                .subscribe(PrepaymentStatusObserver(stateManager, attempts))
    }

    fun feedbackDetail(): String = getString(R.string.charging_feedback_detail, orderId, stateView.text)

    fun sendFeedback(reason: String, detail: String, template: FeedbackTemplate) {
        disposables.add(PEApi.sendFeedback(orderId, template.templateId, reason, detail)
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterModel())
                .subscribe({ showMessage(getString(R.string.charging_feedback_sent)) },
                        { showMessage(getString(R.string.charging_feedback_failed)) }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PAY_REQUEST_CODE && resultCode == Activity.RESULT_OK) refreshOrder()
    }

    override fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    override fun stopPollingCharging() {
        pollDisposable?.dispose()
        pollDisposable = null
    }

    override fun showToggleButtonText(showStart: Boolean) {
        toggleButton.setText(if (showStart) R.string.charging_start else R.string.charging_stop)
    }

    override fun showMessage(message: String?) {
        if (message.isNullOrEmpty()) return
        messageView.text = message
        ToastUtils.showToast(message)
    }

    override fun showStartCharge() {
        showMessage(getString(R.string.charging_started))
    }

    override fun showStartCharging() {
        ChargingPileStartChargingBootomDialog(requireContext()).show()
    }

    override fun onChargingInfo(chargingInfo: ChargingInfo) {
        hideLoading()
        infoView.text = getString(R.string.charging_info_power, chargingInfo.consumePower ?: "0")
        if (chargingInfo.workState.isEnd) onOrderFinished()
    }

    override fun onOrderFinished() {
        if (finishHandled) return
        finishHandled = true
        stopPollingCharging()
        hideLoading()
        toggleButton.isEnabled = false
        val startMillis = (order?.createTime ?: 0L) * 1000L
        disposables.add(PEApi.getOrderInfo(orderId)
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterResult())
                .filter(AutoPayOrderPredicate(this, startMillis, System.currentTimeMillis()))
                .subscribe({ bindOrder(it) }, { showMessage(getString(R.string.charging_order_load_failed)) }))
    }

    /** The server refused a start or stop: back to the state, and the polling, that the screen had before the press. */
    override fun onServiceError(code: Int, message: String?, detail: String?, model: BaseModel<*>?) {
        val started = !stateManager.isStartRequested()
        stateManager.updateChargeState(started, false)
        if (started) startPollingCharging() else stopPollingCharging()
    }

    override fun onPrepaymentPaid() {
        showMessage(getString(R.string.charging_prepay_paid))
    }

    override fun onPrepaymentFailed() {
        showMessage(getString(R.string.charging_prepay_unpaid))
    }

    override fun onPaySuccess(order: ChargingOrder) {
        bindOrder(order)
        showMessage(getString(R.string.charging_pay_success))
        val containerId = (view?.parent as? View)?.id ?: return
        parentFragmentManager.beginTransaction()
                .replace(containerId, ChargingPileOrderDetailFragment.newInstance(order.orderId))
                .commit()
    }

    override fun onPayFailed(message: String?) {
        showMessage(message ?: getString(R.string.charging_pay_failed))
    }

    companion object {
        private const val ARG_ORDER = "order"
        private const val STATUS_CHARGING = "charging"
        private const val PAY_REQUEST_CODE = 1003
        const val POLL_INTERVAL_SECONDS = 10L
        const val PREPAY_MAX_CHECKS = 3

        @JvmStatic
        fun newInstance(order: ChargingOrder) = ChargingPileFragmentKt().apply {
            arguments = Bundle().apply { putSerializable(ARG_ORDER, order) }
        }
    }
}
