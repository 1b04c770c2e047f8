package com.nio.vomorderuisdk.domain.bean

/** The gift of an order. */
class GiftDetail
