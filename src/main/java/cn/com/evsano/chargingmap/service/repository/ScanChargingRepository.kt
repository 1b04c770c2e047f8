package cn.com.evsano.chargingmap.service.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.service.repository.response.ResultValueErrorConsumer
import cn.com.evsano.chargingmap.service.repository.response.ResultValueNullConsumer
import cn.com.evsano.chargingpile.data.model.ChargingOrder

/** Server calls of the scan-charging session. */
class ScanChargingRepository {
    private val api by lazy(ChargingPileApiProvider(CommonRepository())::invoke)

    /** Each read asks the server for the user's unfinished charging order: Success(null) when there is none. */
    val unfinishedOrder: LiveData<Result<ChargingOrder?>>
        get() {
            val liveData = MutableLiveData<Result<ChargingOrder?>>()
            api.getUnfinishedOrder()
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterModel())
                .subscribe(ResultValueNullConsumer(liveData) { it }, ResultValueErrorConsumer(liveData))
            return liveData
        }
}
