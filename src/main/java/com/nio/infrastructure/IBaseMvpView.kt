package com.nio.infrastructure

/** A screen that a presenter drives: it can show that it is loading. */
interface IBaseMvpView {
    fun showLoading()
    fun hideLoading()
}
