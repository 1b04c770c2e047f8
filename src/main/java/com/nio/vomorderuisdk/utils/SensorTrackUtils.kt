package com.nio.vomorderuisdk.utils

import com.nio.vomuicore.statis.StatMap
import com.nio.vomuicore.statis.StatisticsHelper

/** The loan card's statistics events. */
object SensorTrackUtils {
    @JvmStatic
    fun sensorLoanToDeal(orderNo: String?) {
        StatisticsHelper.onEvent("LoanToDeal", StatMap().add("order_no", orderNo))
    }

    @JvmStatic
    fun sensorShowLoanMessageLinkPageEvent(orderNo: String?) {
        StatisticsHelper.onEvent("LoanMessageLinkPage", StatMap().add("order_no", orderNo))
    }
}
