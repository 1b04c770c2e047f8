package com.nio.vomorderuisdk.domain.bean

/** A created order. */
class OrderCreatedResult
