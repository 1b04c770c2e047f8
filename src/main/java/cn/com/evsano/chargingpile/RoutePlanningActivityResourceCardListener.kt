package cn.com.evsano.chargingpile

import android.view.View
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.UserLocation
import cn.com.evsano.chargingmap.view.common.PowerSwapCardView
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory

/** The route planning screen's swap card: close, locate, retry and keep among the favourites (signed in only). */
class RoutePlanningActivityResourceCardListener(val activity: RoutePlanningActivity) : PowerSwapCardView.Listener {
    override fun onClose() {
        activity.powerSwapCard?.visibility = View.GONE
    }

    override fun onCurrentLocationClicked() {
        UserLocation.getLocation(activity)?.let { activity.mTencentMap.animateCamera(CameraUpdateFactory.newLatLng(it)) }
    }

    override fun onScanClicked(powerSwapInfo: PowerSwapInfo?) {
    }

    override fun onFavoriteClicked(powerSwapInfo: PowerSwapInfo?) {
        val id = powerSwapInfo?.swap_detail?.getId() ?: return
        if (AccountManager.getInstance().needLogin(activity)) return
        activity.loadingView?.show()
        activity.viewModel.isSwapCollected(id).observe(activity, RoutePlanningActivityFavoriteObserver(this))
    }

    override fun onRetry(id: String?) {
        id?.let { activity.viewModel.loadPowerSwap(it) }
    }
}
