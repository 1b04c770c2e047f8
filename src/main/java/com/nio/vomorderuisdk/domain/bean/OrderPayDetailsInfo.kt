package com.nio.vomorderuisdk.domain.bean

/** The payments of an order. */
class OrderPayDetailsInfo
