package com.nio.vomorderuisdk.feature.cartab.model

/** Whether an order can be refunded. */
class CarRefundCheckBean
