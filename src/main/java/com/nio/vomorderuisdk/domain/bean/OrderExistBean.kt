package com.nio.vomorderuisdk.domain.bean

/** Whether an order exists. */
class OrderExistBean
