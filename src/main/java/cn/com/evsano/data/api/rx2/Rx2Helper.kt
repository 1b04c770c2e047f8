package cn.com.evsano.data.api.rx2

import com.google.gson.GsonBuilder
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

object Rx2Helper {
    private val prettyGson by lazy { GsonBuilder().setPrettyPrinting().serializeNulls().create() }

    /** Work on the io scheduler, results on the main thread. */
    @JvmStatic
    fun <T> ioMain(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /** The same as [ioMain], under the names the group and community callers use. */
    @JvmStatic
    fun <T> applySchedulers(): ObservableTransformer<T, T> = ioMain()

    @JvmStatic
    fun <T> transformer(): ObservableTransformer<T, T> = ioMain()

    /** The data of a successful reply (nothing when it has none); a refused reply becomes a ServiceException. */
    @JvmStatic
    fun <T> handleResponse(): ObservableTransformer<cn.com.evsano.base.model.BaseModel<T>, T> = cn.com.evsano.base.Rx2Helper.filterResult()

    /** The same as [handleResponse], under the names the one-key power callers use. */
    @JvmStatic
    fun <T> handleResult(): ObservableTransformer<cn.com.evsano.base.model.BaseModel<T>, T> = handleResponse()

    @JvmStatic
    fun <T> unwrapData(): ObservableTransformer<cn.com.evsano.base.model.BaseModel<T>, T> = handleResponse()

    /** An error handler that only logs: for calls whose failure the user need not see. */
    @JvmStatic
    fun logError(): io.reactivex.functions.Consumer<Throwable> = io.reactivex.functions.Consumer { Timber.e(it) }

    /** Logs each item as indented JSON and lets it through. */
    @JvmStatic
    fun <T> jsonPrettyPrinting(): Predicate<T> = Predicate { item ->
        Timber.d(prettyGson.toJson(item))
        true
    }
}
