/*
 * RxJava error callback that turns a failed request into a JSON string on a LiveData. An HTTP
 * error with a body forwards that body unchanged. Any other failure, or an HTTP error without a
 * body, yields a fixed internal_error JSON.
 */
package com.nio.pe.oss.mypowerhome.library.service.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer
import retrofit2.HttpException

internal class GenURLEncodeRequestConsumer(val liveData: MutableLiveData<String>) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        handleError(t)
    }

    fun handleError(t: Throwable) {
        if (t is HttpException) {
            val errorBody = t.response()?.errorBody()
            if (errorBody != null) {
                // string() consumes the body, so it can be read only once.
                val bodyStr = errorBody.string()
                Log.e("ddddd", "error body:$bodyStr")
                liveData.value = bodyStr
            } else {
                liveData.value = "{\"result_code\":\"internal_error\", \"message\":\"遇到了一些问题，请稍后重试\"}"
            }
        } else {
            liveData.value = "{\"result_code\":\"internal_error\", \"message\":\"遇到了一些问题，请稍后重试\"}"
        }
    }
}
