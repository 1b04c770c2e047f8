/*
 * Publishes a swap-order stream failure as a Result on LiveData: a ServiceException keeps its
 * error, and anything else becomes a generic unknown error.
 */
package cn.com.evsano.chargingmap.service.repository

import androidx.lifecycle.MutableLiveData

import cn.com.evsano.chargingmap.Result
import cn.com.evsano.data.api.exceptions.ServiceException

import io.reactivex.functions.Consumer

class PowerSwapOrderErrorConsumer<T>(private val liveData: MutableLiveData<Result<T>>) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    fun onError(e: Throwable) {
        if (e is ServiceException) {
            liveData.value = Result.Error<T>(e)
        } else {
            liveData.value = Result.unknownError()
        }
    }
}
