// Stand-in for the maker's network library (retrofit.nio.rx2, no artifact served here): the checks of a server
// reply (BaseModel) and the handlers that show a call's errors.
package retrofit.nio.rx2

import android.content.Context
import cn.com.evsano.base.model.BaseModel
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Consumer

/** The reply, or an [NServiceException] with the server's code and message when it refused. */
fun <T> wrapBaseModel(): ObservableTransformer<BaseModel<T>, BaseModel<T>> = ObservableTransformer { up ->
    up.map { if (it.isSuccess) it else throw NServiceException(it.resultCode, it.message ?: "") }
}

/** The reply's data; a reply without data ends the call empty when [ignoreNullData], else fails. */
fun <T> filterResult(ignoreNullData: Boolean = false): ObservableTransformer<BaseModel<T>, T> = ObservableTransformer { up ->
    up.flatMap { model ->
        val data = model.data
        when {
            data != null -> Observable.just(data)
            ignoreNullData -> Observable.empty()
            else -> Observable.error(NServiceException(model.resultCode, "no data"))
        }
    }
}

object NNetworkErrorProcessor {
    /** Shows a call's error: the server's message for a refusal, else that the network failed. */
    @JvmStatic
    fun networkErrorHandler(context: Context, toast: (String) -> Unit): Consumer<Throwable> = Consumer {
        toast(if (it is NServiceException && it.msg.isNotEmpty()) it.msg else "网络异常，请检查网络")
    }

    @JvmStatic
    fun serviceErrorHandler(context: Context, toast: (String) -> Unit): Consumer<Throwable> = networkErrorHandler(context, toast)
}
