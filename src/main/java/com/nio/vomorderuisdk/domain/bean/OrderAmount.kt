package com.nio.vomorderuisdk.domain.bean

/** The amounts of an order. */
class OrderAmount
