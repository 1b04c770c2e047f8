package com.nio.paymentsdk.mvp

import com.nio.paymentsdk.base.BaseError

/** A pay page and the presenter that asks the pay server for its charge. */
interface PayContract {
    interface IPayView {
        fun onChargeSuccess(charge: String)

        fun onChargeFailed(error: BaseError)
    }

    interface IPayPresenter {
        fun requestCharge(orderNo: String?, amount: Double, channel: String)

        fun detach()
    }
}
