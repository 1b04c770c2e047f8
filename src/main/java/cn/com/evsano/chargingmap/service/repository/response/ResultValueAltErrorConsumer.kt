package cn.com.evsano.chargingmap.service.repository.response

import androidx.lifecycle.MutableLiveData
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.data.api.exceptions.ServiceException
import io.reactivex.functions.Consumer

/**
 * Consumer of Result errors for LiveData, with a default error for non-service exceptions.
 */
internal class ResultValueAltErrorConsumer<T>(private val liveData: MutableLiveData<Result<T?>>) :
    Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // Only a ServiceException is kept as the error; a null throwable or any other exception
        // maps to the default error.
        if (t is ServiceException) {
            liveData.value = Result.Error(t)
        } else {
            liveData.value = Result.defaultError()
        }
    }
}
