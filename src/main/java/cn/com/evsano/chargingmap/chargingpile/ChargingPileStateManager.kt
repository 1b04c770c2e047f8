/*
 * Holds the charging screen's shared state: the start flag, the last started and finished order
 * ids, seedWait, and a CompositeDisposable the observers add their subscriptions to. Observers
 * update this state through its methods, which relay UI calls to the optional listener; with no
 * listener set, those calls do nothing.
 */
package cn.com.evsano.chargingmap.chargingpile

import io.reactivex.disposables.CompositeDisposable

class ChargingPileStateManagerKt {

    var seedWait: String? = null
    val disposables = CompositeDisposable()

    private var lastStartChargingOrderId: String? = null
    private var lastFinishedOrderId: String? = null
    private var isStartClicked = false

    companion object

    var listener: ChargingPileStateListenerKt? = null

    fun hideLoading() {
        listener?.hideLoading()
    }

    private fun processDisposables() {
        // clear() cancels each held subscription yet keeps the container usable, whereas dispose()
        // would cancel every later addition at once.
        if (!disposables.isDisposed && disposables.size() > 0) {
            disposables.clear()
        }
    }

    fun resetState() {
        processDisposables()
        isStartClicked = false
        listener?.run {
            stopPollingCharging()
            showToggleButtonText(true)
        }
    }

    fun showError(msg: String?) {
        listener?.showMessage(msg)
    }

    fun isOrderFinished(orderId: String): Boolean {
        return lastFinishedOrderId == orderId
    }

    fun recordOrderId(orderId: String?) {
        lastStartChargingOrderId = orderId
    }

    fun setOrderFinished(orderId: String, finished: Boolean) {
        if (finished) {
            // A blank id falls back to the last recorded start id: after recordOrderId("A"),
            // setOrderFinished("", true) stores "A".
            lastFinishedOrderId = if (orderId.isNullOrBlank()) {
                lastStartChargingOrderId
            } else {
                orderId
            }
        } else {
            lastFinishedOrderId = null
        }
    }

    fun updateChargeState(isStarted: Boolean, showHint: Boolean) {
        isStartClicked = isStarted
        // The toggle text follows the opposite of the start flag; the hint block runs only when
        // showHint is set and picks its hint by isStarted.
        listener?.showToggleButtonText(!isStartClicked)

        if (showHint) {
            listener?.hideLoading()
            if (isStarted) {
                listener?.showStartCharge()
            } else {
                listener?.showStartCharging()
            }
        }
    }

    fun isStartRequested(): Boolean {
        return isStartClicked
    }

    /** A parking fee deducted for the order settles it at the pile: the order counts as finished. */
    fun onParkingFeeConfirmed(orderId: String) {
        setOrderFinished(orderId, true)
        listener?.onOrderFinished()
    }
}
