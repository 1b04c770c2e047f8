package cn.com.evsano.chargingmap.service.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.service.repository.response.ResultValueErrorConsumer
import cn.com.evsano.chargingmap.service.repository.response.ResultValueNullConsumer

/** Server calls on charging orders. */
class ChargingPileRepository {
    private val api by lazy(ChargingPileApiProvider(CommonRepository())::invoke)

    /** Cancels an order; Success(null) once the server took it, Error with the server's refusal otherwise. */
    @Suppress("UNCHECKED_CAST")
    fun cancelChargingOrder(orderNo: String?, orderId: String): LiveData<Result<Void>> {
        val liveData = MutableLiveData<Result<Void?>>()
        api.cancelChargingOrder(orderNo, orderId)
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterModel())
            .subscribe(ResultValueNullConsumer(liveData) { it }, ResultValueErrorConsumer(liveData))
        return liveData as LiveData<Result<Void>>
    }
}
