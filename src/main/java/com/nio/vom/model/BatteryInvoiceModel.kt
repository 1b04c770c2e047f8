package com.nio.vom.model

/** The invoice line of a battery bill: its title and the action text under it. */
class BatteryInvoiceModel(var title: String? = null, var subtitle: String? = null)
