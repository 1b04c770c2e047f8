package com.nio.app.br.order.detail.vhm.facade

/** The rows of the order detail: its state, an overdue payment, the pick-up card and the queue. */
class OdState(val title: String?, val serviceStateDesc: String?)

class OdOverduePayment(val overdueInfo: String?)

class OdPhaseCardPickup(val stationName: String?, val onPickupClick: (() -> Unit)?)

class OdQueueInfo(val link: String?)
