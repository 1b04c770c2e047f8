package com.nio.so.commonlib.base

/** A screen that a presenter drives. */
interface MvpView

/** A presenter that drives one view. */
interface MvpPresenter<V> {
    fun attachView(view: V)
    fun detachView()
}

/** Keeps the view it drives; results that come after detachView are dropped. */
open class BasePresenter<V> : MvpPresenter<V> {
    @JvmField
    protected var mView: V? = null

    override fun attachView(view: V) {
        mView = view
    }

    override fun detachView() {
        mView = null
    }
}
