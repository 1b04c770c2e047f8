package com.nio.so.edriver.feature.detail.mvp

import com.nio.so.commonlib.base.BasePresenter
import com.nio.so.commonlib.base.MvpPresenter
import com.nio.so.commonlib.base.MvpView
import com.nio.so.commonlib.base.http.BaseException
import com.nio.so.commonlib.base.http.HttpObserver
import com.nio.so.commonlib.base.http.RetrofitFactory
import com.nio.so.commonlib.data.BaseResponse
import com.nio.so.edriver.data.CostDetailResult
import com.trello.rxlifecycle2.LifecycleTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ICostDetailContract {
    interface View : MvpView {
        fun setCostDetail(costDetail: CostDetailResult)
        fun showError(errorMsg: String?)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getCostDetail(params: Map<String, Any?>, transformer: LifecycleTransformer<BaseResponse<CostDetailResult>>)
    }
}

interface CostDetailApi {
    @FormUrlEncoded
    @POST("api/so/edriver/v1/order/cost")
    fun getCostDetail(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<CostDetailResult>>
}

/** Asks the server for an order's fees and hands them, or the failure's message, to the screen. */
class CostDetailPresenterImp<V : ICostDetailContract.View> : BasePresenter<V>(), ICostDetailContract.Presenter<V> {
    override fun getCostDetail(params: Map<String, Any?>, transformer: LifecycleTransformer<BaseResponse<CostDetailResult>>) {
        RetrofitFactory.getInstanceV2().getService(CostDetailApi::class.java).getCostDetail(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(transformer)
            .subscribe(object : HttpObserver<CostDetailResult>("getCostDetail") {
                override fun onSuccess(response: BaseResponse<CostDetailResult>) {
                    val data = response.data
                    if (data == null) mView?.showError("") else mView?.setCostDetail(data)
                }

                override fun onFail(e: BaseException) {
                    mView?.showError(e.message)
                }
            })
    }
}
