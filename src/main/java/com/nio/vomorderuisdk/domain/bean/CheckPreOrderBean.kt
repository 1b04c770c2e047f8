package com.nio.vomorderuisdk.domain.bean

/** Whether an order may be pre-ordered for an event. */
class CheckPreOrderBean
