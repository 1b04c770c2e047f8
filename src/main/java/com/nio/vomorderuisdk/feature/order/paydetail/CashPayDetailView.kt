package com.nio.vomorderuisdk.feature.order.paydetail

import android.app.Activity
import com.nio.infrastructure.IBaseMvpView

/** The screen of a payment's details. */
interface CashPayDetailView<T> : IBaseMvpView {
    fun getActivity(): Activity
    fun showData(cashDetailInfo: T)
}
