/*
 * Filters charging orders by delegating to the fragment's window check, with the start and end
 * times fixed at construction.
 */
package cn.com.evsano.chargingmap.chargingpile

import cn.com.evsano.chargingpile.data.model.ChargingOrder
import io.reactivex.functions.Predicate

internal class AutoPayOrderPredicate(private val fragment: ChargingPileFragmentKt,
        private val startMillis: Long,
        private val endMillis: Long): Predicate<ChargingOrder> {
    override fun test(order: ChargingOrder): Boolean {
        return fragment.isOrderInWindow(order, startMillis, endMillis)
    }

}
