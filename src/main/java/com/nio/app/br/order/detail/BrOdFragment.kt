/*
 * Shows one order's detail as a list of rows and wires the screen's buttons to order calls and
 * other pages. The view model is shared with the host activity, and its detail LiveData is the
 * only thing that redraws the rows. Every network call goes through call(), which keeps the
 * subscription in disposables until the view is destroyed. Cancel, pay and swap refetch the detail
 * on success. Buttons and rows go through OdClickEvent, which runs the fragment's action and then
 * records an analytics click. The small listener and consumer classes call back into this
 * fragment's public methods.
 */
package com.nio.app.br.order.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import cn.com.evsano.common.base.widget.NioProgressDialog
import cn.com.evsano.link.DeepLinkManager
import com.alibaba.android.arouter.launcher.ARouter
import com.nio.app.br.R
import com.nio.app.br.bean.PickupStationItemBean
import com.nio.app.br.bean.request.BrSwapBody
import com.nio.app.br.bean.response.BrStation
import com.nio.app.br.bean.response.order.BrOrderDetail
import com.nio.app.br.comm.vhm.ServicePhase
import com.nio.app.br.order.detail.ext.InvoiceSectionAction
import com.nio.app.br.order.detail.vhm.facade.OdOverduePayment
import com.nio.app.br.order.detail.vhm.facade.OdPhaseCardPickup
import com.nio.app.br.order.detail.vhm.facade.OdQueueInfo
import com.nio.app.br.order.detail.vhm.facade.OdState
import com.nio.app.br.order.detail.vhp.BrOdRowsAdapter
import com.nio.app.br.station.BrStationActivity
import com.nio.app.br.stattistics.BrAnalytics
import com.nio.app.br.utils.BrMapUtils
import com.nio.app.br.order.detail.event.BrOdListClickEvent
import com.nio.common.widget.toast.NToastUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import retrofit.nio.rx2.NRxHelper
import retrofit.nio.rx2.NServiceException

class BrOdFragment : Fragment() {
    private lateinit var viewModel: BrOdlViewModel
    /**
     * Cleared in onDestroyView, so answers that arrive after the view is gone do not reach it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created on first use by showLoading and dropped in onDestroyView.
     */
    private var progressDialog: NioProgressDialog? = null
    /**
     * Shared by the buttons and by the pickup row, so all clicks go through the same handlers.
     */
    private val clickEvent = OdClickEvent()
    private lateinit var rows: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.br_fragment_order_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // a screen without an order closes at once, before its view model is made
        if (requireActivity().isFinishing) return
        // No factory is passed here, so this only works because the activity has already created
        // the instance with its order id.
        viewModel = ViewModelProviders.of(requireActivity()).get(BrOdlViewModel::class.java)
        rows = view.findViewById(R.id.rv_order_detail)
        rows.layoutManager = LinearLayoutManager(context)
        // Navigation and invoice do nothing while the detail has not loaded yet, and navigation
        // also does nothing when the order has no station.
        val clicks = mapOf(
            R.id.tv_cancel to { clickEvent.onCancelOrderClick() },
            R.id.tv_renew to { clickEvent.onRenewClick() },
            R.id.tv_return to { clickEvent.onReturnBatteryClick() },
            R.id.tv_call to { clickEvent.onCustomerServiceClick() },
            R.id.tv_navigation to { getOrderDetail()?.station?.let { clickEvent.onNavigationClick(it) } },
            R.id.tv_invoice to { getOrderDetail()?.let { InvoiceSectionAction(it, clickEvent).invoke() } },
            R.id.tv_fee to { clickEvent.onExpenseDetailClick() },
            R.id.tv_nearby to { clickEvent.onNearbyStationClick() },
            R.id.tv_pickup_guide to { clickEvent.onPickupBatteryGuideClick() },
            R.id.tv_return_guide to { clickEvent.onReturnBatteryGuideClick() })
        // Each id must exist in br_fragment_order_detail, since findViewById is not null-checked
        // here.
        clicks.forEach { (id, action) -> view.findViewById<View>(id).setOnClickListener { action() } }
        // Bound to viewLifecycleOwner, so rows are only drawn while this view exists.
        viewModel.detail.observe(viewLifecycleOwner, Observer { showDetail(it) })
        fetchDetail()
    }

    private fun fetchDetail() {
        // The answer is not used here; the new detail reaches the rows through the observer on
        // viewModel.detail.
        call(viewModel.fetchDetail(), FetchDetailErrorConsumer(this)) {}
    }

    /** Runs a call of the order; a refusal goes to onServiceError, other errors tell of the network. */
    private fun <T> call(observable: Observable<T>, onServiceError: Consumer<NServiceException>, onNext: (T) -> Unit) {
        // Other errors only show the network toast, and each subscription is kept in disposables
        // so onDestroyView can dispose it.
        disposables.add(observable.`as`(NRxHelper.unifyServiceException()).subscribe(Consumer { onNext(it) }, onServiceError,
            Consumer { Toast.makeText(context, R.string.br_check_network, Toast.LENGTH_LONG).show() }))
    }

    private fun showDetail(detail: BrOrderDetail) {
        // The state row is always first, and each nullable part adds its row only when present;
        // for example, no overdue info with a station set gives two rows, state and then the
        // pickup card.
        val list = mutableListOf<Any>(OdState(detail.title, detail.serviceStateDesc))
        detail.overdueInfo?.let { list.add(OdOverduePayment(it)) }
        detail.station?.let { station -> list.add(OdPhaseCardPickup(station.name) { clickEvent.onPickupBatteryClick(station) }) }
        detail.queueLink?.let { list.add(OdQueueInfo(it)) }
        // Each new detail replaces the whole adapter rather than updating the old one.
        rows.adapter = BrOdRowsAdapter(list)
    }

    /**
     * Null until the first fetch has delivered a detail.
     */
    fun getOrderDetail(): BrOrderDetail? = viewModel.detail.value

    fun cancelOrder() {
        CommonAlertDialog.Builder(context).setMessage(R.string.br_cancel_order_tip)
            .setNegativeButton(null)
            .setPositiveButton(R.string.br_alert_btn_confirm, CommonAlertDialog.OnClickListener { dialog, _ ->
                dialog.dismiss()
                // doOnSubscribe shows the loading dialog and doFinally hides it on success, error
                // or disposal; success fetches the detail again.
                call(viewModel.cancel().doOnSubscribe { showLoading(true) }.doFinally { showLoading(false) },
                    Consumer { handleError(it) }) { fetchDetail() }
            }).create().show()
    }

    fun renewOrder() {
        // Confirming leads to TipsForRelentClickListener, which calls relent.
        CommonAlertDialog.Builder(context).setMessage(R.string.br_relent_tip)
            .setNegativeButton(null)
            .setPositiveButton(R.string.br_alert_btn_confirm, TipsForRelentClickListener(this)).create().show()
    }

    /** Asks what renewing costs, then opens the renewal page with it. */
    fun relent() {
        // Without an order id nothing is asked.
        val orderId = viewModel.orderId ?: return
        // RelentSubscribeConsumer shows the loading dialog, and the order id is handed on so the
        // renewal page gets it.
        call(viewModel.preRelent().doOnSubscribe(RelentSubscribeConsumer(this)).doFinally { showLoading(false) },
            Consumer { handleError(it) }) { RelentResponseConsumer(this, orderId).accept(it) }
    }

    /** Pays the overdue amount; the answer is the payment's state. */
    fun payOverdue() {
        // With no detail or no overdue amount, no payment is made.
        val amount = getOrderDetail()?.overdueAmount ?: return
        // The returned state is put into br_pay_state, and the detail is fetched again.
        call(viewModel.pay(amount).doOnSubscribe(PaySubscribeConsumer(this)).doFinally { showLoading(false) },
            Consumer { handleError(it) }) { state ->
            Toast.makeText(context, getString(R.string.br_pay_state, state), Toast.LENGTH_LONG).show()
            fetchDetail()
        }
    }

    fun showFillInvoiceForm() {
        // Passes a null URL when the detail is not loaded yet or has no form URL.
        DeepLinkManager.open(context, getOrderDetail()?.invoiceFormUrl)
    }

    fun navigateToStation(station: BrStation) {
        // Coordinates are passed as strings; a station without a location passes null for both.
        BrMapUtils.openNavigation(activity, station.resourceId, null, null, station.location?.longitude?.toString(),
            station.location?.latitude?.toString(), station.address, true)
    }

    /** Offers to call the number, else the order's service phone, else the hotline. */
    fun showCallDialog(phone: String?) {
        // For example, showCallDialog(null) on an order whose servicePhone is null offers the
        // br_service_hotline string.
        val number = phone ?: getOrderDetail()?.serviceInfo?.servicePhone ?: getString(R.string.br_service_hotline)
        CommonAlertDialog.Builder(context).setMessage(number)
            .setNegativeButton(null)
            .setPositiveButton(R.string.br_call, CallDialogClickListener(this, number)).create().show()
    }

    fun callPhone(phoneNumber: String) {
        // ACTION_DIAL only fills in the dialer; the user still places the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    fun swapBattery(type: BrSwapBody.SwapType, resourceId: String) {
        // Used with PICKUP from the station row and with RETURN after a station is picked; success
        // fetches the detail again.
        call(viewModel.swap(type, resourceId).doOnSubscribe { showLoading(true) }.doFinally { showLoading(false) },
            Consumer { handleError(it) }) { fetchDetail() }
    }

    /** Opens the return stations; the picked one takes the battery back. */
    fun returnBattery() {
        // The picked station comes back in onActivityResult under REQUEST_RETURN.
        startActivityForResult(BrStationActivity.returnIntent(requireActivity(), ServicePhase.RETURN), REQUEST_RETURN)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other requests, cancelled picks, a missing item_station extra or a missing resourceId
        // all end here without a call.
        if (requestCode == REQUEST_RETURN && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<PickupStationItemBean>("item_station")?.resourceId?.let {
                swapBattery(BrSwapBody.SwapType.RETURN, it)
            }
        }
    }

    fun trackEvent(actionName: String?) {
        // No event is sent while the fragment has no context.
        context?.let { BrAnalytics.trackEvent(it, "BatteryRentClick", mapOf("action_name" to actionName)) }
    }

    fun handleError(e: NServiceException) {
        // An empty message falls back to br_unknown_error.
        Toast.makeText(context, e.msg.ifEmpty { getString(R.string.br_unknown_error) }, Toast.LENGTH_LONG).show()
    }

    fun showLoading(show: Boolean) {
        // requireContext throws if the fragment is not attached at this point.
        if (progressDialog == null) progressDialog = NioProgressDialog(requireContext())
        if (show) progressDialog?.show() else progressDialog?.dismiss()
    }

    override fun onDestroyView() {
        // clear disposes the running calls but keeps the container usable if a new view is
        // created.
        disposables.clear()
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_RETURN = 8193
    }

    /**
     * Inner so it can reach the fragment's methods; each handler runs the action first and then
     * records its click event.
     */
    inner class OdClickEvent : BrOdListClickEvent {
        override fun onCancelOrderClick() {
            cancelOrder()
            trackEvent(getString(R.string.br_click_cancel_order_event))
        }

        override fun onRenewClick() {
            renewOrder()
            trackEvent(getString(R.string.br_click_to_renew_event))
        }

        override fun onInvoiceClick(hasSubmitInvoice: Boolean) {
            // The submitted-invoice page opens without an analytics event.
            if (hasSubmitInvoice) {
                ARouter.getInstance()
                    .build("/br/od/invoice/submitted")
                    .navigation(requireActivity())
            } else {
                showFillInvoiceForm()
                trackEvent(getString(R.string.br_click_fill_in_the_invoice_title_event))
            }
        }

        override fun onNavigationClick(station: BrStation) {
            navigateToStation(station)
            trackEvent(getString(R.string.br_click_navigation_event))
        }

        override fun onCustomerServiceClick() {
            showCallDialog(null)
            trackEvent(getString(R.string.br_click_customer_service_event))
        }

        override fun onPickupBatteryClick(station: BrStation) {
            swapBattery(BrSwapBody.SwapType.PICKUP, station.resourceId)
            trackEvent(getString(R.string.br_click_pickup_battery_event))
        }

        override fun onReturnBatteryClick() {
            returnBattery()
            trackEvent(getString(R.string.br_click_return_battery_event))
        }

        override fun onNearbyStationClick() {
            DeepLinkManager.open(context, "nio://service/charge_map")
            trackEvent(getString(R.string.br_click_see_the_nearby_power_station_event))
        }

        override fun onExpenseDetailClick() {
            // Nothing opens and nothing is tracked without a loaded detail and its fee.
            val orderDetail = getOrderDetail() ?: return
            val paymentFee = orderDetail.fee ?: return
            val route =
                ARouter.getInstance().build("/br/od/fee/detail")
                    .withParcelable("payment_fee", paymentFee)
            // Copied into an ArrayList because withParcelableArrayList takes one; an empty list is
            // not attached.
            val periodInfo = ArrayList(getOrderDetail()?.periodInfo.orEmpty())
            if (periodInfo.isNotEmpty()) {
                route.withParcelableArrayList("period_info", periodInfo)
            }
            route.navigation()

            trackEvent(getString(R.string.br_click_view_the_expense_details_event))
        }

        override fun onPickupBatteryGuideClick() {
            val orderDetail = getOrderDetail()
            val pickupBatteryGuideUrl =
                orderDetail?.serviceInfo?.pickupBatteryGuideUrl ?: return NToastUtils.show(
                    context,
                    "链接不能为空"
                )
            DeepLinkManager.open(context, pickupBatteryGuideUrl)

            trackEvent(getString(R.string.br_click_how_return_battery_event))
        }

        override fun onReturnBatteryGuideClick() {
            val orderDetail = getOrderDetail()
            val returnBatteryGuideUrl =
                orderDetail?.serviceInfo?.returnBatteryGuideUrl ?: return NToastUtils.show(
                    context,
                    "链接不能为空"
                )
            DeepLinkManager.open(context, returnBatteryGuideUrl)
            trackEvent(getString(R.string.br_click_how_to_return_event))
        }

    }
}
