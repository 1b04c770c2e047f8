/*
 * Builds a new BannerView.TimerHandler bound to the stored BannerView on every call. Invoking the
 * factory as a function does the same.
 */
package cn.com.evsano.chargingmap.view.common.bannerview

internal class BannerViewTimerHandlerFactory(
    private val bannerView: BannerView
) : () -> BannerView.TimerHandler {

    fun createTimerHandler(): BannerView.TimerHandler {
        return BannerView.TimerHandler(bannerView)
    }

    override fun invoke(): BannerView.TimerHandler {
        return createTimerHandler()
    }
}
