package com.nio.so.commonlib.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.nio.fd.uikit.dilaog.loaddialog.LoadingDialog
import com.nio.so.commonlib.utils.ActivityStack
import com.nio.so.commonlib.utils.DeviceUtils
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.subjects.BehaviorSubject

/** The status bar of a screen: dark or light icons, content below or behind it. */
class StatusBar(private val activity: Activity) {
    class BarParams {
        @JvmField
        var statusBarDarkFont = false
    }

    @JvmField
    val barParams = BarParams()
    private var enabled = true
    private var fits = false

    fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }
    fun fitsSystemWindows(fits: Boolean) = apply { this.fits = fits }
    fun apply() = init()

    fun init() {
        if (!enabled) return
        val decor = activity.window.decorView
        WindowInsetsControllerCompat(activity.window, decor).isAppearanceLightStatusBars = barParams.statusBarDarkFont
        activity.findViewById<android.view.ViewGroup>(android.R.id.content)?.getChildAt(0)?.fitsSystemWindows = fits
    }
}

/**
 * Base of the service-order screens: joins the open screens ([ActivityStack]), sets the layout, runs initView and
 * initData, binds Rx chains to the screen's lifecycle and shows a progress dialog.
 */
abstract class BaseActivity : AppCompatActivity() {
    private val lifecycleSubject: BehaviorSubject<ActivityEvent> = BehaviorSubject.create()
    private var progress: LoadingDialog? = null

    /** Whether onCreate applies the status bar itself. */
    @JvmField
    protected var mAutoSetup = true
    @JvmField
    protected val mImmersionBar = StatusBar(this)
    @JvmField
    protected val statusBar = mImmersionBar

    protected abstract fun getLayoutId(): Int
    protected open fun getTitleText(): String = ""
    protected open fun initView(savedInstanceState: Bundle?) {}
    protected open fun initData() {}
    protected open fun getPageName(): String? = javaClass.simpleName

    fun <T> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycleAndroid.bindActivity(lifecycleSubject)
    fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> = RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.getInstance().add(this)
        lifecycleSubject.onNext(ActivityEvent.CREATE)
        setup(savedInstanceState)
    }

    protected open fun setup(savedInstanceState: Bundle?) {
        setContentView(getLayoutId())
        if (mAutoSetup) statusBar.init()
        initView(savedInstanceState)
        initData()
    }

    override fun onStart() { super.onStart(); lifecycleSubject.onNext(ActivityEvent.START) }
    override fun onResume() { super.onResume(); lifecycleSubject.onNext(ActivityEvent.RESUME) }
    override fun onPause() { lifecycleSubject.onNext(ActivityEvent.PAUSE); super.onPause() }
    override fun onStop() { lifecycleSubject.onNext(ActivityEvent.STOP); super.onStop() }
    override fun onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        progress?.dismiss()
        super.onDestroy()
    }

    protected fun openProgress() {
        if (progress == null) progress = LoadingDialog(this)
        if (!isFinishing) progress?.show()
    }

    protected fun closeProgress() {
        progress?.dismiss()
    }

    open fun showProgress() = openProgress()
    open fun hideProgress() = closeProgress()

    /** Reports a tap on the page to the statistics SDK. */
    protected fun trackClickEvent(name: String) {
        com.nio.statistics.NioStats.trackEvent(this, name)
    }

    /** Keeps a bar that is drawn behind the status bar clear of it. */
    fun setRootViewPadding(view: View) {
        view.setPadding(view.paddingLeft, DeviceUtils.getStatusBarHeight(this), view.paddingRight, view.paddingBottom)
    }
}
