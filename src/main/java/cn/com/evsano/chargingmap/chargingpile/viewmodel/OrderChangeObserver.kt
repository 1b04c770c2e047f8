/*
 * Calls the view model's onOrderChanged on every emitted ChargingOrder, null included, without
 * handing the order itself over.
 */
package cn.com.evsano.chargingmap.chargingpile.viewmodel

import androidx.lifecycle.Observer
import cn.com.evsano.chargingpile.data.model.ChargingOrder

class OrderChangeObserver(private val viewModel: ChargingPileOrderDetailViewModel) : Observer<ChargingOrder> {
    override fun onChanged(t: ChargingOrder?) {
        viewModel.onOrderChanged()
    }

}
