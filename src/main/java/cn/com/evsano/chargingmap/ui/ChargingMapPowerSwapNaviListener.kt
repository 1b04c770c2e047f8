/*
 * Handles a navigation request from the power-swap detail screen with the activity's shared
 * navigation dialog. A null dialog means nothing happens. When navigation apps exist, the request
 * is applied to the dialog and the dialog is shown. Otherwise a missing-map-apps toast appears.
 */
package cn.com.evsano.chargingmap.ui

import cn.com.evsano.chargingpile.ChooseNaviDialog
import cn.com.evsano.chargingpile.data.model.NaviParaOption
import cn.com.evsano.common.base.utils.ToastUtil
import cn.com.evsano.map.R

internal class ChargingMapPowerSwapNaviListener(private val activity:ChargingMapPowerSwapDetailActivity)
    : ChooseNaviDialog.OnNaviRequestListener {
    override fun onNaviRequest(naviInfo: NaviParaOption) {
        activity.let {
            if (it.mNaviDialog == null) {
                return@let
            }
            if (it.mNaviDialog!!.hasNaviApps(true)) {
                // The option must be set before show() so the dialog does not open with a previous
                // request's parameters.
                it.mNaviDialog!!.setNaviParaOption(naviInfo)
                it.mNaviDialog!!.show()
            } else {
                ToastUtil.showToast(it, R.string.missing_map_apps)
            }
        }
    }

}
