package com.nio.infrastructure

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** A presenter bound to one view; its calls are disposed when the view goes. */
open class BaseMvpPresenter<V> : IBasePresenter<V> {
    var mMvpView: V? = null
        private set
    private val disposables = CompositeDisposable()

    override fun onAttach(view: V) {
        mMvpView = view
    }

    override fun onDetach() {
        mMvpView = null
        disposables.clear()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun showLoading() {
        (mMvpView as? IBaseMvpView)?.showLoading()
    }

    fun showLoading(cancelable: Boolean, disposable: Disposable) {
        addDisposable(disposable)
        showLoading()
    }

    fun hideLoading() {
        (mMvpView as? IBaseMvpView)?.hideLoading()
    }
}
