// Stand-in for Airbnb's MvRx 1.5 (com.airbnb.mvrx): the registry serves com.airbnb.android:mvrx:1.5.1, but its classes,
// built with Kotlin 1.3, cannot be compiled against with this build's Kotlin 2.1 (a view model that extends its
// BaseMvRxViewModel stops the compiler at their @RestrictTo annotations). Called members only: a view model that holds
// one immutable state, changes it with reducers, runs Rx calls into Async values and hands each new state to its
// subscribers on the main thread; the activity delegate that makes it through the view model's companion factory.
package com.airbnb.mvrx

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/** A view model's state: an immutable data class. */
interface MvRxState

/** The state of a call: not started, running, its value, or its error. */
sealed class Async<out T>(private val value: T?) {
    operator fun invoke(): T? = value
}

object Uninitialized : Async<Nothing>(null)

class Loading<out T> : Async<T>(null) {
    override fun equals(other: Any?) = other is Loading<*>
    override fun hashCode() = 1
}

data class Success<out T>(private val value: T) : Async<T>(value)

data class Fail<out T>(val error: Throwable) : Async<T>(null)

/** Where a view model is made: an activity (with its extras), or a fragment (with its arguments). */
sealed class ViewModelContext {
    abstract val activity: FragmentActivity
    abstract val args: Any?

    fun app(): Application = activity.application
}

class ActivityViewModelContext(override val activity: FragmentActivity, override val args: Any?) : ViewModelContext()

class FragmentViewModelContext(override val activity: FragmentActivity, override val args: Any?, val fragment: Fragment) : ViewModelContext()

/** Made by a view model's companion: the view model for a context, and optionally its first state. */
interface MvRxViewModelFactory<VM : BaseMvRxViewModel<S>, S : MvRxState> {
    fun create(viewModelContext: ViewModelContext, state: S): VM? = null

    fun initialState(viewModelContext: ViewModelContext): S? = null
}

abstract class BaseMvRxViewModel<S : MvRxState>(initialState: S, @Suppress("UNUSED_PARAMETER") debugMode: Boolean) : ViewModel() {
    private val states = BehaviorSubject.createDefault(initialState)
    private val disposables = CompositeDisposable()

    internal val state: S get() = states.value!!

    /** The state that [reducer] makes of the current one; subscribers hear of it when it differs. */
    protected fun setState(reducer: S.() -> S) {
        synchronized(states) {
            val next = states.value!!.reducer()
            if (next != states.value) states.onNext(next)
        }
    }

    protected fun withState(block: (S) -> Unit) = block(state)

    /** Runs the call: Loading at once, then Success of each mapped value, or Fail; each goes into the state by [stateReducer]. */
    fun <T, V> Observable<T>.execute(mapper: (T) -> V, stateReducer: S.(Async<V>) -> S): Disposable {
        setState { stateReducer(Loading()) }
        return map<Async<V>> { Success(mapper(it)) }.onErrorReturn { Fail(it) }
            .subscribe { async -> setState { stateReducer(async) } }.disposeOnClear()
    }

    fun <T> Observable<T>.execute(stateReducer: S.(Async<T>) -> S): Disposable = execute({ it }, stateReducer)

    protected fun Disposable.disposeOnClear(): Disposable = also { disposables.add(it) }

    /** Hands [subscriber] the state now and each new one, on the main thread, until [owner] is destroyed. */
    fun subscribe(owner: LifecycleOwner, subscriber: (S) -> Unit): Disposable {
        val subscription = states.observeOn(AndroidSchedulers.mainThread()).subscribe { subscriber(it) }
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() = subscription.dispose()
        })
        return subscription
    }

    override fun onCleared() = disposables.clear()
}

/** The view model's state now. */
fun <S : MvRxState, R> withState(viewModel: BaseMvRxViewModel<S>, block: (S) -> R): R = block(viewModel.state)

/** The activity's view model of this class, made once through the factory that is its companion object. */
inline fun <reified VM : BaseMvRxViewModel<S>, reified S : MvRxState> FragmentActivity.viewModel(): Lazy<VM> = lazy {
    createViewModel(this, VM::class.java, S::class.java)
}

@Suppress("UNCHECKED_CAST")
fun <VM : BaseMvRxViewModel<S>, S : MvRxState> createViewModel(activity: FragmentActivity, viewModelClass: Class<VM>, stateClass: Class<S>): VM {
    val context = ActivityViewModelContext(activity, activity.intent.extras ?: Bundle())
    val factory = viewModelClass.getField("Companion").get(null) as MvRxViewModelFactory<VM, S>
    val state = factory.initialState(context) ?: stateClass.newInstance()
    return ViewModelProvider(activity, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(context, state) as T
    })[viewModelClass]
}
