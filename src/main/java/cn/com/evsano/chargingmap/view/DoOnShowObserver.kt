package cn.com.evsano.chargingmap.view

import androidx.lifecycle.Observer
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.viewmodel.MapApi
import cn.com.evsano.common.base.utils.ToastUtil

/** The parking-lock lookup started once the progress dialog shows: tells the user what the lock did, then closes. */
class DoOnShowObserver(
    private val activity: ChargingPileParkingLockScanActivity,
    private val spotId: String
) : Observer<Result<MapApi.ParkingLock>> {
    override fun onChanged(result: Result<MapApi.ParkingLock>?) {
        val message = when (result) {
            is Result.Success -> result.data.message ?: if (result.data.state == "down") "车位锁已降下，请驶入车位" else "车位锁处理中"
            is Result.Error -> result.exception.message
            is Result.Empty -> "未找到车位 $spotId"
            else -> return
        }
        ToastUtil.show(activity, message)
        activity.finish()
    }
}
