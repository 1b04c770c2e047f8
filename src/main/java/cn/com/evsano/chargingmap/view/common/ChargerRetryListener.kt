/*
 * Passes the card's resource id to its listener when the loading view asks to retry.
 */
package cn.com.evsano.chargingmap.view.common

internal class ChargerRetryListener(private val cardView: PowerChargerCardView) : ChargingMapCardLoadingView.OnRetryListener {
    override fun onRetry() {
        cardView.mListener?.onRetry(cardView.resourceId)
    }

}
