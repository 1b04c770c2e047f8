package com.nio.infrastructure

interface IBasePresenter<V> {
    fun onAttach(view: V)
    fun onDetach()
}
