/*
 * Backs an order screen with two repositories: cancellation requests pass straight through to the
 * pile repository, and the order id from the map repository is relayed through observeOrderId,
 * which also mirrors each value into orderIdData.
 */
package cn.com.evsano.chargingmap.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.service.repository.ChargingMapRepository
import cn.com.evsano.chargingmap.service.repository.ChargingPileRepository

class ChargingOrderViewModel(application: Application) : AndroidViewModel(application) {
    private val chargingPileRepository: ChargingPileRepository = ChargingPileRepository()
    fun cancelChargingOrder(orderNo: String?, orderId: String): LiveData<Result<Void>> {
        return chargingPileRepository.cancelChargingOrder(orderNo, orderId)
    }



    private val chargingMapRepository = ChargingMapRepository()

    private val orderIdData: MutableLiveData<String> = MutableLiveData<String>()

    fun getOrderIdData(): MutableLiveData<String>{
        return orderIdData
    }

    fun observeOrderId():LiveData<String> {
        return Transformations.map(chargingMapRepository.getOrderId()) {
            // This side effect runs only while the LiveData returned by observeOrderId has an
            // active observer, so getOrderIdData stays empty until that result is observed.
            getOrderIdData().setValue(it)
            it
        }
    }

}
