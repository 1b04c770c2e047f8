package com.nio.domobile.base

/** A presenter bound to its view until onDetach. */
open class BasePresenter<V>(view: V) {
    private var view: V? = view

    fun getView(): V? = view

    open fun onDetach() {
        view = null
    }
}
