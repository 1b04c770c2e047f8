package com.nio.paymentsdk.mvp

import com.nio.paymentsdk.NioPaySdk
import com.nio.paymentsdk.base.BaseError
import com.nio.paymentsdk.net.INetCallBack
import java.util.Locale

/** Asks the pay server for a charge and hands it to the page while one is attached. */
class PayPresenterImpl(private var view: PayContract.IPayView?) : PayContract.IPayPresenter {
    override fun requestCharge(orderNo: String?, amount: Double, channel: String) {
        val context = NioPaySdk.getInstance().context ?: return
        NioPaySdk.getInstance().requestCharge(context, orderNo, String.format(Locale.US, "%.2f", amount), channel, object : INetCallBack<String> {
            override fun onSuccess(result: String) {
                view?.onChargeSuccess(result)
            }

            override fun onError(error: BaseError) {
                view?.onChargeFailed(error)
            }
        })
    }

    override fun detach() {
        view = null
    }
}
