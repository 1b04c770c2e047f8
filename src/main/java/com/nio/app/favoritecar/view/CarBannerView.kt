/*
 * Shows a full-screen carousel of FullScreenBlockItemBean items in a ViewPager2 with a page-number
 * indicator, plus a logo, title, description and two link buttons for the current item. setData
 * installs the adapter and indicator callbacks, jumps to the item flagged as default and starts
 * auto-play. Auto-play posts autoScrollTask on a main-thread Handler after displayTime. Touch-down
 * and hiding the view stop that task; touch-up, cancel and becoming visible restart it when there
 * is more than one item. The companion functions expose private views and helpers to classes that
 * take this view as an argument.
 */
package com.nio.app.favoritecar.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import cn.com.evsano.link.DeepLinkManager
import com.nio.app.favoritecar.R
import com.nio.app.favoritecar.data.bean.FullScreenBlockItemBean
import com.nio.app.favoritecar.lg.view.CarLgViewPagerNumIndicator
import com.nio.vomcore.log.Logger
import com.nio.vomuicore.utils.DeviceUtil
import com.nio.vomuicore.utils.GlideUtil
import com.nio.vomuicore.utils.interpolator.EaseCubicInterpolator

class CarBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setData. setViewData indexes into it with zero-based item positions, not
     * pager positions.
     */
    private var items: List<FullScreenBlockItemBean>? = null

    private var viewPager: ViewPager2
    private var indicator: CarLgViewPagerNumIndicator

    private var carTypeImage: ImageView
    private var titleView: TextView
    private var descView: TextView
    private var forwardView: TextView
    private var bookView: TextView

    private val handler: Handler
    /**
     * Delay before each auto-scroll, taken from the first item in setData; it is 0 before that.
     */
    private var displayTime: Long = 0
    private var autoPlay: Boolean = true
    private val autoScrollTask: CarBannerViewRunnable
    private var visibleCall: () -> Boolean = CarBannerViewVisibleCall.instance
    /**
     * True between startAutoPlay and stopAutoPlay. restartAutoPlay checks it to cancel a pending
     * post first.
     */
    private var running: Boolean = false
    /**
     * Set by fadeIn and fadeOut and read through the companion isVisible; init sets it to true.
     */
    private var visible: Boolean = false

    init {
        inflate(context, R.layout.favorite_car_banner_view, this)
        this.viewPager = findViewById(R.id.viewPager)
        this.indicator = findViewById(R.id.lgPageViewIndicator)
        this.carTypeImage = findViewById(R.id.ivCarType)
        this.titleView = findViewById(R.id.tvTitle)
        this.descView = findViewById(R.id.tvDesc)
        this.forwardView = findViewById(R.id.tvForward)
        this.bookView = findViewById(R.id.tvBook)
        this.indicator.setSizeMode(1)
        this.indicator.setDarkMode(2)
        this.handler = Handler(Looper.getMainLooper())
        adjustLayout()
        this.visible = true
        autoScrollTask = CarBannerViewRunnable(this)
    }

    /**
     * Marks the banner visible and fades the view in over 3.4 seconds with a cubic easing curve;
     * fillAfter keeps the final opacity.
     */
    private fun fadeIn(view: View) {
        visible = true
        val alphaInCtrl = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 3400L
            fillAfter = true
            interpolator = EaseCubicInterpolator(0.25f, 0.1f, 0.25f, 1.0f)
        }
        view.startAnimation(alphaInCtrl)
    }

    /**
     * Marks the banner hidden and makes the view transparent at once; fillAfter keeps it
     * transparent after the zero-length animation ends.
     */
    private fun fadeOut(view: View) {
        visible = false
        val alphaOutCtrl = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 0
            fillAfter = true
        }
        view.startAnimation(alphaOutCtrl)
    }

    /**
     * Sizes the pager to the full screen height. When a status bar height is reported, it pushes
     * the logo down by that height so the logo sits below the status bar.
     */
    private fun adjustLayout() {
        DeviceUtil.getScreenWidth()
        val viewPagerHeight = DeviceUtil.getScreenHeight()
        (viewPager.layoutParams as ConstraintLayout.LayoutParams).run {
            width = LayoutParams.MATCH_PARENT
            height = viewPagerHeight
        }
        val statusHeight = DeviceUtil.getStatusBarHeight()
        Logger.d("StatusHeight>>>>>>>$statusHeight")
        Logger.d("StatusHeight dp>>>>>>>${DeviceUtil.px2dp(statusHeight)}")
        if (statusHeight > 0) {
            (carTypeImage.layoutParams as ConstraintLayout.LayoutParams).let {
                it.topMargin = DeviceUtil.getStatusBarHeight()
                carTypeImage.layoutParams = it
            }
        }
    }

    fun setVisibleCall(call: () -> Boolean) {
        this.visibleCall = call
    }

    private fun startAutoPlay() {
        running = true
        // Removing first leaves at most one pending task, so repeated starts do not stack scrolls.
        handler.removeCallbacks(autoScrollTask)
        handler.postDelayed(autoScrollTask, displayTime)
    }

    private fun stopAutoPlay() {
        running = false
        handler.removeCallbacks(autoScrollTask)
    }

    /**
     * Fills the header views from the item at a zero-based index; a null item list leaves them
     * untouched. When the forward link's label is null or empty, that link is hidden but keeps its
     * space.
     */
    private fun setViewData(index: Int) {
        val item = items?.get(index)
        item?.run {
            GlideUtil.loadImage(context, carTypeImage, logo)
            titleView.text = title
            descView.text = desc
            val linkIsEmpty = textLink?.label.isNullOrEmpty()
            if (linkIsEmpty) {
                forwardView.visibility = View.INVISIBLE
            } else {
                forwardView.visibility = View.VISIBLE
                forwardView.text = textLink?.label
                forwardView.setOnClickListener {
                    DeepLinkManager.open(context, textLink?.link)
                }
            }
            bookView.text = buttonLink?.label
            // The book button's listener receives both the item and this view.
            bookView.setOnClickListener(CarBannerViewBookClickListener(item, this@CarBannerView))
        }
    }

    /**
     * Auto-play resumes only when there is more than one item and autoPlay is enabled; otherwise
     * it stays stopped.
     */
    fun restartAutoPlay() {
        if (running) {
            stopAutoPlay()
        }
        if ((items?.size ?: 0) > 1 && autoPlay) {
            startAutoPlay()
        }
    }

    /**
     * Pauses auto-scroll while a finger is down and resumes it on release, so the page does not
     * change during a drag. The event is still passed on to children.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                restartAutoPlay()
            }
            MotionEvent.ACTION_DOWN -> {
                stopAutoPlay()
            }
            else -> {
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Any visibility other than VISIBLE, whether from this view or an ancestor, stops auto-scroll.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        Logger.d("lining-onVisibilityChanged-", visibility.toString())
        if (visibility == View.VISIBLE) {
            restartAutoPlay()
        } else {
            stopAutoPlay()
        }
    }

    /**
     * The item list is stored in every case. A null or empty list hides the banner with GONE.
     */
    fun setData(data: List<FullScreenBlockItemBean>?) {
        this.items = data

        if (!data.isNullOrEmpty()) {
            this.visibility = View.VISIBLE
            viewPager.offscreenPageLimit = data.size
            val adapter = BannerAdapter(context, data)
            viewPager.adapter = adapter
            indicator.setViewPager(viewPager, true,
                SetDataOnSelected(),
                SetDataOnStrollStateChange(),
                SetDataOnStroll(this@CarBannerView, data))
            // The first item's displayTime sets the delay for every auto-scroll and must be
            // non-null here.
            displayTime = data[0]?.displayTime!!
            // Page 0 of the pager is a wrap-around copy, so item i sits at page i + 1
            data.forEachIndexed { index, t ->
                if (t.isDefault) {
                    viewPager.setCurrentItem(index + 1, false)
                    setViewData(index)
                }
            }
            if (data.size > 1 && autoPlay) {
                startAutoPlay()
            }
        } else {
            this.visibility = View.GONE
        }
    }

     /**
      * Static bridges that let other classes in the module reach the private views and methods of
      * a given banner.
      */
     companion object {
         @JvmStatic
         internal fun getViewPager(view: CarBannerView): ViewPager2 {
             return view.viewPager
         }

         @JvmStatic
         internal fun getForwardView(view: CarBannerView): TextView {
             return view.forwardView
         }

         @JvmStatic
         internal fun getDescView(view: CarBannerView): TextView {
             return view.descView
         }

         @JvmStatic
         internal fun getTitleView(view: CarBannerView): TextView {
             return view.titleView
         }

         @JvmStatic
         internal fun getCarTypeImage(view: CarBannerView): ImageView {
             return view.carTypeImage
         }

         @JvmStatic
         internal fun isVisible(view: CarBannerView): Boolean {
             return view.visible
         }

         @JvmStatic
         internal fun startAutoScroll(view: CarBannerView) {
             return view.startAutoPlay()
         }

         @JvmStatic
         internal fun fadeInView(view: CarBannerView,target: View) {
             return view.fadeIn(target)
         }

         @JvmStatic
         internal fun fadeOutView(view: CarBannerView,target: View) {
             return view.fadeOut(target)
         }

         @JvmStatic
         internal fun bindItemAt(view: CarBannerView, index: Int) {
             return view.setViewData(index)
         }

    }

}
