package cn.com.evsano.chargingmap.ui

import cn.com.evsano.chargingmap.service.model.ResourceType
import cn.com.evsano.chargingpile.ChooseNaviDialog

/** The detail page of a fake power swap station: the swap station page with its own navigation handler. */
class ChargingMapFakePowerDetailActivity : ChargingMapPowerSwapDetailActivity() {
    override val resourceType = ResourceType.FAKEPOWER_SWAP

    override fun naviListener(): ChooseNaviDialog.OnNaviRequestListener = ChargingMapFakePowerNaviListener(this)
}
