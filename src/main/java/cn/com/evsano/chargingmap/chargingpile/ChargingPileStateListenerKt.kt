package cn.com.evsano.chargingmap.chargingpile

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.chargingpile.data.model.ChargingInfo

/** What ChargingPileStateManagerKt tells the charging screen. */
interface ChargingPileStateListenerKt {
    fun hideLoading()
    fun stopPollingCharging()
    /** true: the toggle offers to start charging; false: to stop it. */
    fun showToggleButtonText(showStart: Boolean)
    fun showMessage(message: String?)
    fun showStartCharge()
    fun showStartCharging()
    fun onChargingInfo(chargingInfo: ChargingInfo)
    fun onOrderFinished()
    fun onServiceError(code: Int, message: String?, detail: String?, model: BaseModel<*>?)
    fun onPrepaymentPaid()
    fun onPrepaymentFailed()
}
