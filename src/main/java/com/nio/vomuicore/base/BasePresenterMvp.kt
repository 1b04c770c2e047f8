package com.nio.vomuicore.base

import com.nio.infrastructure.IBaseMvpView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** A presenter bound to its screen from onAttach to onDetach; its calls end with it. */
open class BasePresenterMvp<V : IBaseMvpView> {
    private var view: V? = null

    /** The screen while attached (getMMvpView to Java). */
    val mMvpView: V?
        @JvmName("mvpView") get() = view
    private val disposables = CompositeDisposable()

    open fun onAttach(view: V) {
        this.view = view
    }

    open fun onDetach() {
        disposables.clear()
        view = null
    }

    fun getMMvpView(): V? = view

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
