/*
 * Keeps the fragment's queue display in step with the queue description LiveData, using
 * fragment.queueNumber to remember the last number that was bound.
 */
package cn.com.evsano.chargingpile.ui.powerswap.fragment

import androidx.lifecycle.Observer
import cn.com.evsano.chargingpile.data.model.PowerSwapOrderDetail

internal class QueueDescObserver(private val fragment: PowerSwapAwaitFragment) : Observer<PowerSwapOrderDetail.QueueDesc> {
    override fun onChanged(t: PowerSwapOrderDetail.QueueDesc?) {
        onQueueDescChanged(t)
    }

    private fun onQueueDescChanged(desc: PowerSwapOrderDetail.QueueDesc?) {
        if (desc == null || !desc.isCutSwapingLineReminder) {
            // A null description or one without the reminder flag hides the queue and resets the
            // stored number to "00", so a later reminder is compared against that value.
            fragment.hideQueue()
            fragment.queueNumber = "00"
        } else {
            // Only rebind when the queue number actually changed
            if (fragment.queueNumber != desc.number) {
                fragment.queueNumber = desc.number
                fragment.bindQueueDesc(desc)
            }
        }
    }
}
