package com.nio.vomorderuisdk.feature.order.details.cardetail

import android.content.Context
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.CarCommonInfoBean
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.CarDetailBean
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.PriceInfoBean
import com.nio.vomorderuisdk.feature.order.details.view.cardetail.bean.CarDetailInfoBottomModel
import com.nio.vomorderuisdk.feature.order.details.view.cardetail.bean.CarDetailInfoModel
import com.nio.vomorderuisdk.feature.order.details.view.cardetail.bean.CarDetailTopModel

/** The car order detail page. */
interface ICarDetailManager {
    /** Turns a car order's detail into the page's cards. */
    interface IMSecondCar {
        fun setContext(context: Context)
        fun getCarTopModel(carDetailBean: CarDetailBean?): CarDetailTopModel
        fun getCarCommonInfoModel(billingInfoBean: CarCommonInfoBean?): CarDetailInfoModel?
        fun getPurchaseDetailModel(priceInfoBean: PriceInfoBean?): CarDetailInfoModel?
        fun getActualLoanBottom(carDetailBean: CarDetailBean): CarDetailInfoBottomModel?
    }
}
