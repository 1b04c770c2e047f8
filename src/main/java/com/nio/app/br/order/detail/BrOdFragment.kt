package com.nio.app.br.order.detail

import androidx.fragment.app.Fragment
import cn.com.evsano.link.DeepLinkManager
import com.alibaba.android.arouter.launcher.ARouter
import com.nio.app.br.R
import com.nio.app.br.bean.request.BrSwapBody
import com.nio.app.br.bean.response.BrStation
import com.nio.app.br.order.detail.event.BrOdListClickEvent
import com.nio.common.widget.toast.NToastUtils

class BrOdFragment : Fragment() {

    /**
     * Inner class so each handler can call the fragment's own methods.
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

        /**
         * Only the unsubmitted path opens the form and records a tracking event.
         */
        override fun onInvoiceClick(hasSubmitInvoice: Boolean) {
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
            // Pickup swaps against the station's resourceId.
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
            // When the detail or its fee is null, nothing opens and no event is tracked.
            val orderDetail = getOrderDetail() ?: return
            val paymentFee = orderDetail.fee ?: return
            val route =
                ARouter.getInstance().build("/br/od/fee/detail")
                    .withParcelable("payment_fee", paymentFee)
            // Copied into an ArrayList; period info is attached only when it has entries.
            val periodInfo = ArrayList(getOrderDetail()?.periodInfo.orEmpty())
            if (periodInfo.isNotEmpty()) {
                route.a("period_info", periodInfo)
            }
            route.j()

            trackEvent(getString(R.string.br_click_view_the_expense_details_event))
        }

        override fun onPickupBatteryGuideClick() {
            val orderDetail = getOrderDetail()
            // A missing guide url shows a toast and returns, so neither navigation nor tracking
            // runs.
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
            // As with pickup, a missing url shows a toast and skips navigation and tracking.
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
