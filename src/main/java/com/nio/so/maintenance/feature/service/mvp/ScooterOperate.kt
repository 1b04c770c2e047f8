package com.nio.so.maintenance.feature.service.mvp

import com.nio.so.commonlib.base.BasePresenter
import com.nio.so.commonlib.base.MvpPresenter
import com.nio.so.commonlib.base.MvpView
import com.nio.so.maintenance.data.CollectionInfo
import com.nio.so.maintenance.feature.ServiceApi
import com.nio.so.maintenance.feature.run
import com.trello.rxlifecycle2.LifecycleTransformer

interface IScootertOperateContract {
    interface View : MvpView {
        fun showLoading()
        fun hideLoading()
        fun showError(errMsg: String)
        fun onProtocolInfoLoaded(collectionInfo: CollectionInfo)
        fun onSubmitSuccess()
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun queryCollectionInfo(params: Map<String, Any?>, transformer: LifecycleTransformer<Any>)
        fun submitScooterInfo(params: Map<String, Any?>, transformer: LifecycleTransformer<Any>)
    }
}

/** Loads the courtesy-scooter terms and submits the scooter's place and time. */
class ScooterOperatePresenterImp : BasePresenter<IScootertOperateContract.View>(), IScootertOperateContract.Presenter<IScootertOperateContract.View> {
    override fun queryCollectionInfo(params: Map<String, Any?>, transformer: LifecycleTransformer<Any>) {
        ServiceApi.api.collectionInfo(params).run(transformer, { mView?.showError(it) }) { mView?.onProtocolInfoLoaded(it ?: CollectionInfo()) }
    }

    override fun submitScooterInfo(params: Map<String, Any?>, transformer: LifecycleTransformer<Any>) {
        ServiceApi.api.submitScooter(params).run(transformer, { mView?.hideLoading(); mView?.showError(it) }) {
            mView?.hideLoading()
            mView?.onSubmitSuccess()
        }
    }
}
