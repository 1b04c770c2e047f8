package cn.com.evsano.base.views

/** A screen as its presenter sees it. */
interface BaseView {
    fun finish()
}
