package com.nio.app.br.order.detail.event

import com.nio.app.br.bean.response.BrStation

/** The actions of the order detail's rows and buttons. */
interface BrOdListClickEvent {
    fun onCancelOrderClick()
    fun onRenewClick()
    fun onInvoiceClick(hasSubmitInvoice: Boolean)
    fun onNavigationClick(station: BrStation)
    fun onCustomerServiceClick()
    fun onPickupBatteryClick(station: BrStation)
    fun onReturnBatteryClick()
    fun onNearbyStationClick()
    fun onExpenseDetailClick()
    fun onPickupBatteryGuideClick()
    fun onReturnBatteryGuideClick()
}
