/*
 * Holds mutable options for a banner: whether it is dismissed, auto-plays or loops, the delay
 * between pages in milliseconds, and the animation duration. Defaults are not dismissed, auto-play
 * and loop on, a 2000 ms interval and a duration of 500.
 */
package cn.com.evsano.chargingmap.view.common.bannerview

@Suppress("unused")
class BannerSetting(
    private var dismissed: Boolean = false,
    private var autoPlay: Boolean = true,
    private var loop: Boolean = true,
    private var intervalMillis: Long = 2000L,
    private var animDuration: Int = 500,
) {
    fun setAnimDuration(animDuration: Int) {
        this.animDuration = animDuration
    }

    fun setIntervalMillis(intervalMillis: Long) {
        this.intervalMillis = intervalMillis
    }


    fun setDismissed(dismissed: Boolean) {
        this.dismissed = dismissed
    }

    fun isDismissed(): Boolean = dismissed

    fun setLoop(loop: Boolean) {
        this.loop = loop
    }

    /**
     * autoPlay has no setter, so this always returns the constructor argument.
     */
    fun isAutoPlay(): Boolean {
        return autoPlay
    }

    fun isLoop() = this.loop

    fun getIntervalMillis() = this.intervalMillis

    fun getAnimDuration() = this.animDuration
}
