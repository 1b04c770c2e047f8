package com.nio.vomuicore.domain.bean

/** What an order costs and what is still to pay. */
class PayAmount {
    var totalAmount: String? = null
    var payAmount: String? = null
}
