package com.nio.infrastructure

/** A presenter bound to its screen between onAttach and onDetach. */
interface IBasePresenter<V> {
    fun onAttach(view: V)
    fun onDetach()
}
