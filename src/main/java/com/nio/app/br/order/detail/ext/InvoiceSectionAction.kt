/*
 * Lets the invoice button run as a plain function: invoking it passes the order's hasInvoiceInfo
 * flag to onInvoiceClick, which opens either the submitted page or the form.
 */
package com.nio.app.br.order.detail.ext

import com.nio.app.br.bean.response.order.BrOrderDetail
import com.nio.app.br.order.detail.event.BrOdListClickEvent

class InvoiceSectionAction(private val detail: BrOrderDetail, private val event: BrOdListClickEvent) : () -> Unit {

	override fun invoke() {
		event.onInvoiceClick(detail.hasInvoiceInfo)
	}
}
