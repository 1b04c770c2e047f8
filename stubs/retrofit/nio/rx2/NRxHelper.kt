// Stand-in for the maker's network library (retrofit.nio.rx2, no artifact served here): a server's refusal as an
// exception, the io/main threading of a call, and the split of a call's errors into service and other errors.
package retrofit.nio.rx2

import io.reactivex.Observable
import io.reactivex.ObservableConverter
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/** A call that the server answered with a failure code; msg is its message. */
class NServiceException(val code: String?, val msg: String) : RuntimeException(msg) {
    /** The server's message. */
    fun b(): String = msg
}

/** Runs the call on the io threads and answers on the main thread. */
fun <T> ioMain(): ObservableTransformer<T, T> =
    ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

object NRxHelper {
    /** A call whose subscriber takes the result, the server's refusals and the other errors apart. */
    @JvmStatic
    fun <T> unifyServiceException(): ObservableConverter<T, NServiceObservable<T>> =
        ObservableConverter { NServiceObservable(it) }
}

class NServiceObservable<T>(private val source: Observable<T>) {
    fun subscribe(onNext: Consumer<in T>, onServiceError: Consumer<in NServiceException>,
                  onError: Consumer<in Throwable>): Disposable =
        source.subscribe(onNext, Consumer { NNetworkErrorHelper.handleError(it, onError, onServiceError) })
}

object NNetworkErrorHelper {
    /** A service refusal goes to onServiceError, any other error to onError. */
    @JvmStatic
    fun handleError(throwable: Throwable, onError: Consumer<in Throwable>, onServiceError: Consumer<in NServiceException>) {
        if (throwable is NServiceException) onServiceError.accept(throwable) else onError.accept(throwable)
    }
}
