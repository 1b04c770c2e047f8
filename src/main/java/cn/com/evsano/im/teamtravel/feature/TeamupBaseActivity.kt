/*
 * Abstract base activity that fixes the order of setup hooks and feeds every lifecycle callback
 * into a BehaviorSubject, so RxJava streams can be bound to the activity's lifecycle. Subclasses
 * supply a layout id and may override the empty hooks. onCreate sets the content view, builds the
 * progress dialog, then runs initView, initData, addListeners and addViewModelObserve in that
 * order, so views exist before data or listeners touch them. The dialog helpers all tolerate a
 * null progressDialog.
 */
package cn.com.evsano.im.teamtravel.feature

import android.os.Bundle

import cn.com.evsano.base.utils.NetworkUtils
import cn.com.evsano.common.base.activity.CommonBaseActivity
import cn.com.evsano.common.base.widget.NioProgressDialog

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

abstract class TeamupBaseActivity : CommonBaseActivity() {
    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a stream bound after
     * onResume still sees RESUME as the current state.
     */
    private val lifecycleSubject: BehaviorSubject<ActivityEvent> = BehaviorSubject.create()

    var progressDialog: NioProgressDialog? = null

    protected abstract fun getLayoutId(): Int

    fun <T> isNetConnected(
        function: () -> T,
        default: () -> T
    ): T {
        // Only the chosen lambda runs; for example, when offline, default() is returned and
        // function() is never invoked.
        if (NetworkUtils.isConnected(this)) {
            return function.invoke()
        }
        return default.invoke()
    }

    open fun lifecycle(): Observable<ActivityEvent> {
        // hide() exposes the events read-only, so callers cannot push their own lifecycle events.
        return lifecycleSubject.hide()
    }

    open fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // bindActivity ends the stream at the event that matches the current one; for example, a
        // stream bound after RESUME completes on PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject)
    }

    override fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // CREATE is emitted before the setup hooks run, so subscriptions made inside them already
        // have a current event.
        lifecycleSubject.onNext(ActivityEvent.CREATE)
        setContentView(getLayoutId())
        progressDialog = NioProgressDialog(this)
        initView(savedInstanceState)
        initData()
        addListeners()
        addViewModelObserve()
    }

    override fun onDestroy() {
        // Teardown events are emitted before super, so bound streams stop while the activity is
        // still intact.
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        super.onDestroy()
    }

    override fun onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityEvent.RESUME)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityEvent.START)
    }

    override fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP)
        super.onStop()
    }

    protected open fun initView(savedInstanceState: Bundle?) {}
    protected open fun initData() {}
    protected open fun addListeners() {}
    protected open fun addViewModelObserve() {}

    fun showDotLoading() {
        progressDialog?.apply {
            // The dialog is dismissed first, so calling this twice restarts the dialog instead of
            // calling show on one already showing.
            if (isShowing) {
                dismiss()
            }
            show()
        }
    }

    fun hideDotLoading() {
        progressDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    fun isProgressShow(): Boolean = progressDialog?.run {
        isShowing
    } ?: false
}
