package com.nio.so.report.feature.detail.mvp

import com.nio.so.commonlib.base.MvpPresenter
import com.nio.so.commonlib.base.MvpView
import com.nio.so.commonlib.base.http.BaseException
import com.nio.so.commonlib.data.BaseResponse
import com.nio.so.report.data.ReportOrderDetailInfo
import com.trello.rxlifecycle2.LifecycleTransformer
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

interface ReportDetailContract {
    interface View : MvpView {
        fun onOrderDetail(body: ReportOrderDetailInfo?)
        fun onOrderDetailError(code: Int, msg: String)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getOrderDetail(map: Map<String, Any>, bindRxOrderDetail: LifecycleTransformer<BaseResponse<ReportOrderDetailInfo>>)
    }
}

/** An observer of a checked call (a failure is a BaseException): the answer's data, or the failure's code (-1 when none) and message. */
abstract class RxObserver<T>(val tag: String) : Observer<BaseResponse<T>> {
    abstract fun onSuccess(body: T?)
    abstract fun onFailure(code: Int, msg: String)

    override fun onSubscribe(d: Disposable) {}
    override fun onComplete() {}
    override fun onNext(response: BaseResponse<T>) = onSuccess(response.data)
    override fun onError(e: Throwable) {
        onFailure((e as? BaseException)?.code?.toIntOrNull() ?: -1, e.message ?: "")
    }
}
