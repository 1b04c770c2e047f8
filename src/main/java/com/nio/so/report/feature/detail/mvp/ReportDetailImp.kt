/*
 * Presenter that fetches a report order's detail through Retrofit and hands the result or the
 * failure to the attached view. The request runs on the io scheduler and results are observed on
 * the Android main thread. The caller's lifecycle transformer is composed in, so the subscription
 * is tied to that lifecycle. Errors go through ExceptionFunction before they reach RxObserver,
 * whose onSuccess or onFailure forwards to mView.
 */
package com.nio.so.report.feature.detail.mvp

import com.nio.so.commonlib.base.BasePresenter
import com.nio.so.commonlib.base.http.ApiServerResultFunction
import com.nio.so.commonlib.base.http.ExceptionFunction
import com.nio.so.commonlib.base.http.RetrofitFactory
import com.nio.so.commonlib.data.BaseResponse
import com.nio.so.report.data.ReportOrderDetailInfo
import com.nio.so.report.feature.detail.mvp.api.ReportDetailApi
import com.trello.rxlifecycle2.LifecycleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReportDetailImp<V : ReportDetailContract.View> : BasePresenter<V>(),
    ReportDetailContract.Presenter<V> {

    override fun getOrderDetail(
        map: Map<String, Any>,
        bindRxOrderDetail: LifecycleTransformer<BaseResponse<ReportOrderDetailInfo>>
    ) {
        RetrofitFactory.getInstanceV2().getService(ReportDetailApi::class.java).getorderdetail(map)
            .map(ApiServerResultFunction())
            .onErrorResumeNext(ExceptionFunction()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<BaseResponse<ReportOrderDetailInfo>>(bindRxOrderDetail)
            .subscribe(object : RxObserver<ReportOrderDetailInfo>("getDetail") {
                override fun onSuccess(body: ReportOrderDetailInfo?) {
                    // mView is null-checked, so nothing is delivered when no view is attached, and
                    // body itself may be null.
                    mView?.onOrderDetail(body)
                }

                override fun onFailure(code: Int, msg: String) {
                    mView?.onOrderDetailError(code, msg)
                }
            })
    }

    companion object {}
}
