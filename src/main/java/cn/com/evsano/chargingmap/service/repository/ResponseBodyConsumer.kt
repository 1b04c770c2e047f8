/*
 * Reads an OkHttp response body as text and publishes it to LiveData.
 */
package cn.com.evsano.chargingmap.service.repository

import androidx.lifecycle.MutableLiveData

import io.reactivex.functions.Consumer

import okhttp3.ResponseBody

class ResponseBodyConsumer<T>(private val liveData: MutableLiveData<String>) : Consumer<ResponseBody> {

  override fun accept(t: ResponseBody) {
    onResponse(t)
  }

  fun onResponse(body: ResponseBody) {
    // string() reads the whole body into memory and closes it.
    liveData.value = body.string()
  }
}
