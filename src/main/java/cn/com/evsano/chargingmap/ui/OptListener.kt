package cn.com.evsano.chargingmap.ui

import android.view.View

/** The collect option of a detail page: collects the resource, unless it is collected already. */
class OptListener(val activity: ChargingMapPowerSwapDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = activity.resourceDetailData ?: return
        if (data.isCollected) return
        activity.collectResource().observe(activity, ResourceCollectObserver<Pair<Boolean, String?>>(this))
    }
}
