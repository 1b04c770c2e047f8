package com.nio.so.carinspection.feature.main.mvp

import com.nio.so.carinspection.data.CheckResultInfo
import com.nio.so.commonlib.base.BasePresenter
import com.nio.so.commonlib.base.MvpPresenter
import com.nio.so.commonlib.base.MvpView
import com.nio.so.commonlib.base.http.BaseException
import com.nio.so.commonlib.base.http.HttpObserver
import com.nio.so.commonlib.base.http.RetrofitFactory
import com.nio.so.commonlib.data.BaseResponse
import com.trello.rxlifecycle2.LifecycleTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CarInspectMainContract {
    interface View : MvpView {
        fun showMessage(msg: String)
        fun showEmpty()
        fun hideLoading()
        fun refreshCheckResultInfo(data: CheckResultInfo?)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun queryCheckResult(params: Map<String, Any?>, transformer: LifecycleTransformer<BaseResponse<CheckResultInfo>>)
    }
}

interface CarInspectApi {
    @FormUrlEncoded
    @POST("api/so/inspection/v1/check")
    fun queryCheckResult(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<CheckResultInfo>>

    @POST("api/so/inspection/v1/order/commit")
    fun commitOrder(@Body body: RequestBody): Observable<BaseResponse<CheckResultInfo.OrderInfo>>
}

/** Asks whether the car may book an inspection; a failure tells its message and leaves the screen with no result. */
class CarInspectMainImp<V : CarInspectMainContract.View> : BasePresenter<V>(), CarInspectMainContract.Presenter<V> {
    override fun queryCheckResult(params: Map<String, Any?>, transformer: LifecycleTransformer<BaseResponse<CheckResultInfo>>) {
        RetrofitFactory.getInstanceV2().getService(CarInspectApi::class.java).queryCheckResult(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(transformer)
            .subscribe(object : HttpObserver<CheckResultInfo>("queryCheckResult") {
                override fun onSuccess(response: BaseResponse<CheckResultInfo>) {
                    mView?.refreshCheckResultInfo(response.data)
                }

                override fun onFail(e: BaseException) {
                    mView?.showMessage(e.message ?: "")
                    mView?.refreshCheckResultInfo(null)
                }
            })
    }
}
