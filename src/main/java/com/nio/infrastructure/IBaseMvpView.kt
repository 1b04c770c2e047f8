package com.nio.infrastructure

/** A screen a presenter drives: loading state and the page's error messages. */
interface IBaseMvpView {
    fun showLoading()
    fun hideLoading()
    fun showNetErrorView(containerId: Int)
    fun showPageMessage(containerId: Int, message: String?)
}
