package com.nio.vomorderuisdk.feature.order.details.state

import com.nio.vomorderuisdk.feature.order.details.model.FinanceModel
import com.nio.vomorderuisdk.feature.order.details.model.SignEntryModel

/** What the order detail cards show for the order's current stage. */
interface IDetailState {
    fun getFinanceModel(): FinanceModel?
    fun isEC6Reservation(): Boolean
    fun getSignEntryModel(): SignEntryModel?
}
