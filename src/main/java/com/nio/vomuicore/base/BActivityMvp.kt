package com.nio.vomuicore.base

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.nio.infrastructure.IBaseMvpView
import com.nio.vomuicore.view.loading.LoadingDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Base of the SDK's screens: sets the layout, then the presenter, the views and the data, in that order. */
abstract class BActivityMvp : AppCompatActivity(), IBaseMvpView {
    private val disposables = CompositeDisposable()
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        setStatusBar()
        initPresenter()
        initView()
        initData()
    }

    abstract fun getLayoutId(): Int
    abstract fun initData()
    abstract fun initView()
    abstract fun initPresenter()

    open fun setStatusBar() {}

    override fun showLoading() {
        showLoading(true, null)
    }

    /** Shows the spinner; a cancelable one ends the given call when it is cancelled. */
    fun showLoading(cancelable: Boolean, disposable: Disposable?) {
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        dialog.setCancelable(cancelable)
        dialog.setOnCancelListener { disposable?.dispose() }
        if (!dialog.isShowing) dialog.show()
    }

    override fun hideLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** The page's container shows that the network failed. */
    override fun showNetErrorView(containerId: Int) {
        showPageMessage(containerId, NET_ERROR)
    }

    /** The page's container shows only this message. */
    override fun showPageMessage(containerId: Int, message: String?) {
        val container = findViewById<ViewGroup>(containerId) ?: return
        container.removeAllViews()
        container.addView(TextView(this).apply { text = message })
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onDestroy() {
        hideLoading()
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val NET_ERROR = "网络不给力，请稍后重试"
    }
}
