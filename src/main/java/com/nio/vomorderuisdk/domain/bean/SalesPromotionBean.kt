package com.nio.vomorderuisdk.domain.bean

/** The promotions of an order. */
class SalesPromotionBean
