package cn.com.evsano.chargingmap.service.repository.response

import androidx.lifecycle.MutableLiveData
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.chargingmap.Result
import io.reactivex.functions.Consumer

/**
 * Consumer of Result for LiveData. Null data stays null, other data goes through the transform
 * method given in constructor.
 */
internal class ResultValueNullConsumer<T>(private val liveData: MutableLiveData<Result<T?>>,
                                          private val transform: (T) -> T?) : Consumer<BaseModel<T>> {
    override fun accept(t: BaseModel<T>) {
        try {
            // The transform runs only on non-null data, so null data gives Success(null) without
            // calling it.
            val data = t.data?.let {
                transform.invoke(it)
            }
            liveData.value = Result.Success(data)
        } catch (e: Exception) {
            liveData.value = Result.Error(e)
        }
    }
}
