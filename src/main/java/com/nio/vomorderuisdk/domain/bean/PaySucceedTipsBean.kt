package com.nio.vomorderuisdk.domain.bean

/** What the payment-succeeded page shows: its tips and the text of its button. */
class PaySucceedTipsBean {
    var tips: String? = null
    var buttonTxt: String? = null
}
