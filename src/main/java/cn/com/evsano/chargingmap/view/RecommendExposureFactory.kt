/*
 * Builds an exposure handler for the recommend list and the sort view, and registers it as an
 * observer of the activity's lifecycle before returning it. Each call creates a new handler.
 */
package cn.com.evsano.chargingmap.view

/**
 * 地图Activity推荐曝光工厂
 */
class RecommendExposureFactory(private val activity: MapActivity) : () -> RecommendResourceListExposure {

    override fun invoke(): RecommendResourceListExposure {
        val exposure = RecommendResourceListExposure(
                activity,
                activity.binding.recommendResourceList,
                activity.binding.sort
        )
        activity.lifecycle.addObserver(exposure)
        return exposure
    }


}
