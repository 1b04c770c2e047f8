package com.nio.vomuicore.domain.bean

/** The pay deadline of an order ("yyyy-MM-dd"). */
class DeadLineQueryResult(var payDeadLineTime: String? = null)
