/*
 * Forwards clicks that pass the NoDoubleClickListener filter to the fragment's handleViewClick,
 * without passing the clicked view.
 */
package cn.com.evsano.chargingmap.chargingpile.view

import android.view.View
import cn.com.evsano.base.views.NoDoubleClickListener

class OrderDetailClickListener(private val fragment: ChargingPileOrderDetailFragment) :
        NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        fragment.handleViewClick()
    }
}
