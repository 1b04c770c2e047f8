package cn.com.evsano.common.base.activity

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.com.evsano.permission.NPermissions
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.subjects.BehaviorSubject

/** Base of the app's screens. */
open class CommonBaseActivity : AppCompatActivity() {
    private val activityEvents = BehaviorSubject.create<ActivityEvent>()

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> ActivityEvent.CREATE
                Lifecycle.Event.ON_START -> ActivityEvent.START
                Lifecycle.Event.ON_RESUME -> ActivityEvent.RESUME
                Lifecycle.Event.ON_PAUSE -> ActivityEvent.PAUSE
                Lifecycle.Event.ON_STOP -> ActivityEvent.STOP
                Lifecycle.Event.ON_DESTROY -> ActivityEvent.DESTROY
                else -> null
            }?.let { activityEvents.onNext(it) }
        })
    }

    /** This screen, for the helpers that act on the current screen. */
    fun getCurrentActivity(): Activity = this

    /** Ends an Rx chain when this screen reaches the event. */
    open fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> =
        RxLifecycle.bindUntilEvent(activityEvents, event)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        NPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
