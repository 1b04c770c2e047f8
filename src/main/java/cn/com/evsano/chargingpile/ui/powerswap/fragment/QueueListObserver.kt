/*
 * Shows at most the first two normal queue entries: the list size decides which of the two queue
 * rows in the fragment's binding are visible and which entries are bound to them.
 */
package cn.com.evsano.chargingpile.ui.powerswap.fragment

import android.view.View
import androidx.lifecycle.Observer
import cn.com.evsano.chargingpile.data.model.PowerSwapOrderDetail

internal class QueueListObserver(private val fragment: PowerSwapAwaitFragment) : Observer<ArrayList<PowerSwapOrderDetail.NormalQueue>> {
    override fun onChanged(t: ArrayList<PowerSwapOrderDetail.NormalQueue>?) {
        showQueueList(t)
    }

    private fun showQueueList(list: ArrayList<PowerSwapOrderDetail.NormalQueue>?) {
        // A null list changes nothing, leaving both rows as they were.
        list?.run {
            if (this.size == 0) {
                fragment.dataBinding.firstListCl.visibility = View.GONE
                fragment.dataBinding.secondListCl.visibility = View.GONE
            } else if (this.size > 1) {
                fragment.dataBinding.firstListCl.visibility = View.VISIBLE
                fragment.dataBinding.secondListCl.visibility = View.VISIBLE
                fragment.bindFirstQueue(this[0])
                fragment.bindSecondQueue(this[1])
            } else if (this.size == 1) {
                fragment.dataBinding.firstListCl.visibility = View.VISIBLE
                fragment.dataBinding.secondListCl.visibility = View.GONE
                fragment.bindFirstQueue(this[0])
            }
        }
    }
}
