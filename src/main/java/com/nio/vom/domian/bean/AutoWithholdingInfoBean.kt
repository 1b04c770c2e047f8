package com.nio.vom.domian.bean

/** The automatic withholding of a bill's account: its state and bank card. */
class AutoWithholdingInfoBean(var status: String? = null, var bankCard: String? = null)
