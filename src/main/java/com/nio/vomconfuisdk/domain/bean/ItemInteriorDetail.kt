package com.nio.vomconfuisdk.domain.bean

/** One part of an interior (seats, ceiling, ...) and what it is made of. */
class ItemInteriorDetail(var interior: String? = null, var ceiling: String? = null)
