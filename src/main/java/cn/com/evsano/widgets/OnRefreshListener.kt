package cn.com.evsano.widgets

/** Asked to load again after a failure shown by a loading view. */
interface OnRefreshListener {
    fun retry()
}
