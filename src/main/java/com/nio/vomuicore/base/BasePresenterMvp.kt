package com.nio.vomuicore.base

import com.nio.infrastructure.IBaseMvpView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** A presenter bound to its screen from onAttach to onDetach; its calls end with it. */
open class BasePresenterMvp<V : IBaseMvpView> {
    private var mMvpView: V? = null
    private val disposables = CompositeDisposable()

    open fun onAttach(view: V) {
        mMvpView = view
    }

    open fun onDetach() {
        disposables.clear()
        mMvpView = null
    }

    fun getMMvpView(): V? = mMvpView

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun showLoading() {
        mMvpView?.showLoading()
    }

    /** Shows loading for this call; the call ends with the presenter. */
    fun showLoading(cancelable: Boolean, disposable: Disposable?) {
        disposable?.let { addDisposable(it) }
        showLoading()
    }

    fun hideLoading() {
        mMvpView?.hideLoading()
    }
}
