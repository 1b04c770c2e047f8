/*
 * Reacts to the outcome of a recommendation request. It always dismisses the progress indicator
 * and resets the recommend state first. On failure it shows a toast, hides the recommend layer and
 * clears the cache. On success it moves the camera to the stored position, collapses the sheet,
 * refreshes the markers and shows the card.
 */
package cn.com.evsano.chargingmap.view

import androidx.lifecycle.Observer
import cn.com.evsano.common.base.utils.ToastUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * 地图Activity推荐结果观察者
 */
class PoiRecommendObserver(
    private val activity: MapActivity,
    private val latLng: LatLng
) : Observer<Boolean> {

    override fun onChanged(isRecommendSuccess: Boolean?) {
        activity.dismissRecommendProgress()
        activity.resetRecommendState()
        // A null value is treated as a failure, the same as false.
        if (true != isRecommendSuccess) {
            ToastUtil.show(activity, "推荐失败，请重试")
            activity.hideRecommendLayer()
            activity.clearRecommendCache()
        } else {
            //推荐成功
            activity.binding.recommendPanel.reset()
            activity.moveCamera(latLng)

            activity.binding.bottomSheet.collapse()
            activity.refreshMapMarkers()
            activity.showRecommendCard()
        }
    }

}
