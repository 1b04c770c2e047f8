package com.nio.vomorderuisdk.feature.cartab.state

import android.view.View
import com.nio.vomorderuisdk.feature.cartab.model.OrderCarBaseConfModel
import com.nio.vomorderuisdk.feature.cartab.model.OrderCarTitleModel

/** What the car tab's top shows for the car's current stage. */
interface IMyCarState {
    fun getOrderCarTitleModel(): OrderCarTitleModel?
    fun getOrderCarBaseConfModel(): OrderCarBaseConfModel?
    fun getGotoConfAndShowOptionClick(): View.OnClickListener?
}
