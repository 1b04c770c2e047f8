package com.nio.vomorderuisdk.feature.order.details.cardetail

import android.content.Context
import com.nio.infrastructure.IBaseMvpView
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.ContractInfo

/** The "more" page of a car order: its contracts. */
interface ICarMoreManager {
    interface IVCarMore : IBaseMvpView {
        fun getContext(): Context
        fun setData(mDataList: List<ContractInfo>)
        fun setLoading(loading: Boolean)
    }
}
