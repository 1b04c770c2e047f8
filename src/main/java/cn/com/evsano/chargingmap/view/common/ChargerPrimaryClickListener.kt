/*
 * Expands the charger card's detail panel on click, with no login check or tracking.
 */
package cn.com.evsano.chargingmap.view.common

import android.view.View

internal class ChargerPrimaryClickListener(private val cardView: PowerChargerCardView) : View.OnClickListener {
    override fun onClick(view: View?) {
        cardView.binding.detailPanel.expand()
    }
}
