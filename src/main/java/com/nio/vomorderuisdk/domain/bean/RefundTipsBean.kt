package com.nio.vomorderuisdk.domain.bean

/** The tips shown before a refund. */
class RefundTipsBean
