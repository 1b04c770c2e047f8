/*
 * Forwards a close click on the charger card to the card's listener, if one is set.
 */
package cn.com.evsano.chargingmap.view.common

internal class ChargerCloseClickListener(private val cardView: PowerChargerCardView) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        cardView.mListener?.onClose()
    }
}
