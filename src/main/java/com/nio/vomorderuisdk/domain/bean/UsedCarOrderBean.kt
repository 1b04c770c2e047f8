package com.nio.vomorderuisdk.domain.bean

/** A created used-car order. */
class UsedCarOrderBean
