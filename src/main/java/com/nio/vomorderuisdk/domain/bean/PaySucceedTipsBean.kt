package com.nio.vomorderuisdk.domain.bean

/** What the payment-succeeded page shows. */
class PaySucceedTipsBean
