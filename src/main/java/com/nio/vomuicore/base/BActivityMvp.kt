package com.nio.vomuicore.base

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.nio.infrastructure.widget.EmptyLayout
import com.nio.vomuicore.view.loading.LoadingDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The module's screen base: shows its layout, then initView, setStatusBar, initPresenter and initData in that
 * order; keeps the screen's calls and disposes them when it goes; loading dialog and page messages.
 */
abstract class BActivityMvp : AppCompatActivity(), IBaseViewMvp {
    private val disposables = CompositeDisposable()
    private var loadingDialog: LoadingDialog? = null
    private var emptyLayout: EmptyLayout? = null

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initPresenter()
    abstract fun initData()
    open fun setStatusBar() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
        setStatusBar()
        initPresenter()
        initData()
    }

    override fun onDestroy() {
        disposables.clear()
        hideLoading()
        super.onDestroy()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun showLoading() {
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        if (!dialog.isShowing && !isFinishing) dialog.show()
    }

    /** Shows the loading dialog for this call; the call goes with the screen. */
    fun showLoading(cancelable: Boolean, disposable: Disposable?) {
        disposable?.let { addDisposable(it) }
        showLoading()
        loadingDialog?.setCancelable(cancelable)
    }

    /** The content is ready: loading and the page state layer go. */
    fun showContentView() {
        hideLoading()
        emptyLayout?.status = EmptyLayout.Status.HIDE
    }

    override fun hideLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** The page state layer over the screen's content. */
    fun getEmptyLayout(): EmptyLayout = emptyLayout ?: EmptyLayout(this).also {
        emptyLayout = it
        (findViewById<ViewGroup>(android.R.id.content)).addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun showNetErrorView(containerId: Int) {
        getEmptyLayout().status = EmptyLayout.Status.NO_NETWORK
    }

    override fun showPageMessage(containerId: Int, message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
