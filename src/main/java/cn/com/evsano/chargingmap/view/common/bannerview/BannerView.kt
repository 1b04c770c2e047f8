package cn.com.evsano.chargingmap.view.common.bannerview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A pager of banner pages that turns to the next page every BannerSetting.intervalMillis while
 * auto play is on and the banner is not dismissed; at the last page it starts over only with loop.
 */
class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val pager = ViewPager(context)
    var setting = BannerSetting()
    private val pages = arrayListOf<View>()
    private val timerHandler by lazy(BannerViewTimerHandlerFactory(this))

    init {
        pager.id = View.generateViewId()
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun getItemPosition(obj: Any): Int =
                pages.indexOf(obj).let { if (it < 0) PagerAdapter.POSITION_NONE else it }
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                pages[position].also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
                container.removeView(obj as View)
        }
    }

    fun setPages(views: List<View>) {
        stop()
        pages.clear()
        pages.addAll(views)
        pager.adapter?.notifyDataSetChanged()
        pager.setCurrentItem(0, false)
        start()
    }

    fun start() {
        timerHandler.removeMessages(TimerHandler.TURN)
        if (setting.isAutoPlay() && !setting.isDismissed() && pages.size > 1) {
            timerHandler.sendEmptyMessageDelayed(TimerHandler.TURN, setting.getIntervalMillis())
        }
    }

    fun stop() = timerHandler.removeMessages(TimerHandler.TURN)

    /** Turns one page; false when the banner stays where it is. */
    internal fun turnPage(): Boolean {
        if (setting.isDismissed() || pages.size < 2) return false
        var next = pager.currentItem + 1
        if (next >= pages.size) {
            if (!setting.isLoop()) return false
            next = 0
        }
        pager.setCurrentItem(next, true)
        return true
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    class TimerHandler(private val bannerView: BannerView) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == TURN && bannerView.turnPage()) {
                sendEmptyMessageDelayed(TURN, bannerView.setting.getIntervalMillis())
            }
        }

        companion object {
            const val TURN = 1
        }
    }
}
