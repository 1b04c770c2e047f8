package com.nio.vomorderuisdk.feature.refund

import com.google.gson.JsonObject
import com.nio.app.network.BaseResponse
import com.nio.app.otd.data.bean.CarOrderRefundDetailsBean
import com.nio.fd.domain.Service
import com.nio.vomuicore.http.MercuryProviderImpl
import com.nio.vomuicore.http.RetrofitFactoryV3
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.POST

/** Loads the refund of a car order and hands it to its screen, or the server's refusal. */
class RefundDetailPresenter(private val view: RefundDetailView) {
    private val disposables = CompositeDisposable()

    /** The refund call of the order service. */
    interface ApiForRefund {
        @POST("api/1/vom/order/refund_detail")
        fun queryRefundDetail(@Body bizData: JsonObject): Observable<BaseResponse<CarOrderRefundDetailsBean>>
    }

    /** The screen of a refund. */
    interface RefundDetailView {
        fun showRefundDetail(detail: CarOrderRefundDetailsBean?)
        fun showError(message: String?)
    }

    @Suppress("UNCHECKED_CAST")
    fun queryRefundDetail(orderNo: String?) {
        val bizData = JsonObject()
        bizData.addProperty("orderNo", orderNo)
        disposables.add(RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl()).getRetrofit()
                .create(ApiForRefund::class.java).queryRefundDetail(bizData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(`RefundDetailPresenter$$Lambda$1`(this) as Consumer<BaseResponse<CarOrderRefundDetailsBean>>,
                        Consumer { e -> view.showError(e.message) }))
    }

    @Suppress("UNCHECKED_CAST")
    fun handleResponse(response: BaseResponse<*>) {
        if (response.isSuccess()) view.showRefundDetail(response.data as CarOrderRefundDetailsBean?) else view.showError(response.message)
    }

    fun detach() {
        disposables.clear()
    }
}
