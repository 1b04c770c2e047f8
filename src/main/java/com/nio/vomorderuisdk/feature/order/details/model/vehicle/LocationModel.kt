package com.nio.vomorderuisdk.feature.order.details.model.vehicle

import android.content.Context
import com.nio.app.otd.data.bean.CarOrderRefundDetailsBean
import com.nio.vomordersdk.model.LoanPaymentInfo
import com.nio.vomordersdk.model.OrderDetailsInfo
import com.nio.vomordersdk.model.UserDetailsInfo
import com.nio.vomorderuisdk.feature.order.details.bean.OrderDetailParams
import com.nio.vomorderuisdk.feature.order.details.model.VehicleModel
import com.nio.vomuicore.domain.bean.PayAmount

/** The vehicle card of an order at a delivery place: the car, its price and where it is handed over. */
open class LocationModel(
        @JvmField protected val context: Context,
        @JvmField protected val orderDetailsInfo: OrderDetailsInfo?,
        @JvmField protected val loanPaymentInfo: LoanPaymentInfo?,
        @JvmField protected val refundDetailsBean: CarOrderRefundDetailsBean?,
        @JvmField protected val payAmount: PayAmount?,
        @JvmField protected val userDetailsInfo: UserDetailsInfo?,
        @JvmField protected val manager: OrderDetailParams?
) {
    @JvmField
    protected var model: VehicleModel = VehicleModel()

    open fun getModel(): VehicleModel {
        model = VehicleModel()
        model.carName = orderDetailsInfo?.carName
        model.price = payAmount?.totalAmount
        model.desc = manager?.deliveryCenterName
        return model
    }
}
