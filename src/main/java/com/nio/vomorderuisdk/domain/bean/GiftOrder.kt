package com.nio.vomorderuisdk.domain.bean

/** A booked gift order. */
class GiftOrder
