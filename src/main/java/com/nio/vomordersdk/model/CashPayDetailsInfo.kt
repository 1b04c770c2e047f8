package com.nio.vomordersdk.model

/** A bank-transfer (cash) payment of a bill: its number, payer and bank card. */
class CashPayDetailsInfo(var paymentNo: String? = null, var payerName: String? = null, var bankCard: String? = null)
