package cn.com.evsano.chargingmap.view.common

/** Told when the button of a ChargingMapFullScreenFragmentDialog is tapped. */
interface FullScreenFragmentListener {
    fun onButtonClick()
}
