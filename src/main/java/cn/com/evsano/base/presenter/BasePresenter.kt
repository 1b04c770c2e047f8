package cn.com.evsano.base.presenter

/** A screen's presenter, told of the screen's life. */
interface BasePresenter {
    fun onStart()
    fun onStop()
    fun onPause()
    fun release()
}
