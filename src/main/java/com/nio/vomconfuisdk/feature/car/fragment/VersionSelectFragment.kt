/*
 * Shows the car versions in a RecyclerView inside a NestedScrollView, with a tip panel that slides
 * away while content scrolls and slides back when the list goes idle. Call onCreateView first,
 * then setupAdapter, then showVersionData or showVersionDataForType; getSelectedModel reads the
 * chosen type back. The visible and animating flags are shared by showPanel, hidePanel and
 * checkScrollState, so only one slide runs at a time and each finished slide re-checks the list's
 * scroll state. Lifecycle and visibility callbacks mark the start and end of the page stay and
 * pass events to the Sensors data helper.
 */
package com.nio.vomconfuisdk.feature.car.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.nio.vomconfuisdk.domain.bean.CarVersionBean
import com.nio.vomconfuisdk.feature.car.SelectVersionActivity
import com.nio.vomconfuisdk.feature.car.adapter.VersionAdapter
import com.nio.vomconfuisdk.nio.R
import com.nio.vomuicore.statis.StatMap
import com.nio.vomuicore.statis.StatisticsHelper
import com.nio.vomuicore.utils.RecordUtil
import com.nio.vomuicore.utils.StrUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class VersionSelectFragment : Fragment() {

    /**
     * Created only by setupAdapter with a non-empty car type; while null, data calls leave the
     * list untouched and getSelectedModel returns null.
     */
    private var adapter: VersionAdapter? = null
    private var scrollView: NestedScrollView? = null
    private var recyclerView: RecyclerView? = null
    private var tipView: TextView? = null
    private var tipLayout: FrameLayout? = null
    /**
     * Written only by setExpanded and read only by isExpanded; nothing else here uses it.
     */
    private var expanded = false
    /**
     * visible starts true, so the panel counts as shown and a first showPanel does nothing;
     * animating blocks any new slide until the current one ends.
     */
    private var animating = false
    private var visible = true

    private var viewCache: HashMap<*, *>? = null

    /**
     * Tells the host activity about every item flagged selected, passing false; does nothing when
     * the host isn't a SelectVersionActivity, and reports each match if car types repeat.
     */
    private fun selectCheckedItems(data: List<VersionAdapter.VehicleInfoItem>) {
        for (info in data) {
            val parent = activity
            if (info.isSelected && parent is SelectVersionActivity) {
                parent.selectCarType(info.carType, false)
            }
        }
    }

    /** 记录车型页的进入与离开 */
    private fun recordPageStay(bVisible: Boolean, isVisibleHint: Boolean) {
        val sessionManager = RecordUtil.getInstance()
        if (bVisible) {
            sessionManager.pageStart("vehiclemodel_page")
        } else {
            sessionManager.pageEnd("vehiclemodel_page")
        }
    }

    private fun reportModelClick(carType: String?) {
        // The same car type, or an empty string when null, goes under both the model and vision
        // keys.
        val builder = RecordUtil.getInstance().newBuilder("vehiclepage").put("model", carType ?: "").put("vision", carType ?: "")
        builder.record("vehiclepage_model_click")
        StatisticsHelper.track("CarPartsSelectionClick", StatMap().add("button_name", "\u9009\u62e9\u7248\u672c") as Map<*, *>)
    }

    /**
     * True only when the host is a SelectVersionActivity whose tab view exists and reports all
     * animations done; any missing link gives false.
     */
    private fun isAnimationDone(): Boolean {
        val activity = activity as? SelectVersionActivity
        activity?.let {
            val fragment = it.getTabView()
            fragment?.let {
                return it.isAllAnimDone()
            }
        }
        return false
    }

    private fun showPanel() {
        // A hide requested during this slide is dropped by the animating guard and handled by the
        // re-check when the slide ends.
        if (animating || visible) return
        visible = true
        animating = true
        val animIn = AnimationUtils.loadAnimation(context, R.anim.vom_slide_in_from_bottom)
        animIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animating = false
                // If dragging or settling began during the slide, this re-check hides the panel
                // again at once.
                checkScrollState()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })

        tipLayout?.startAnimation(animIn)
    }

    private fun hidePanel() {
        if (animating || !visible) return
        visible = false
        animating = true
        val animOut = AnimationUtils.loadAnimation(context, R.anim.vom_slide_out_to_bottom)
        animOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animating = false
                // When the list is idle here the panel slides straight back in, e.g. after a hide
                // triggered by the outer scroll view.
                if (!visible) {
                    checkScrollState()
                }
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })

        tipLayout?.startAnimation(animOut)
    }

    private fun checkScrollState() {
        // 检查 RecyclerView 的滚动状态
        val scrollState = recyclerView?.scrollState
        // A null recyclerView gives a null state, which matches no branch, so nothing changes.
        when {
            scrollState == RecyclerView.SCROLL_STATE_IDLE -> showPanel()
            scrollState == RecyclerView.SCROLL_STATE_DRAGGING -> hidePanel()
            scrollState == RecyclerView.SCROLL_STATE_SETTLING -> hidePanel()
        }
    }

    fun showVersionData(versionData: CarVersionBean?) {
        // The tip is set even when cars are missing; a null bean clears it.
        tipView?.text = versionData?.tips
        // Without cars this returns before touching the adapter, so the previous list stays.
        val cars = versionData?.cars ?: return
        val items = cars.map { car -> VersionAdapter.VehicleInfoItem(car) }
        adapter?.replaceData(items)
    }

    fun showVersionDataForType(versionData: CarVersionBean?, carType: String) {
        tipView?.text = versionData?.tips
        val cars = versionData?.cars ?: return
        // Marks each car whose type equals carType, e.g. types A and B with carType B select only
        // the second; the activity is told before the list is shown.
        val items = cars.map { car -> VersionAdapter.VehicleInfoItem(car, car.carType == carType) }
        selectCheckedItems(items)
        adapter?.replaceData(items)
    }

    fun setupAdapter(selectedCarType: String?) {
        // Only a non-empty type creates an adapter, otherwise any earlier one stays; run after
        // onCreateView, or the adapter is built but never attached.
        if (StrUtil.isNotEmpty(selectedCarType)) {
            adapter = VersionAdapter(selectedCarType!!, VersionAdapter.OnItemClickListener { item ->
                reportModelClick(item.carType)
            })
            recyclerView?.adapter = adapter
        }
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    fun isExpanded(): Boolean = expanded

    fun getSelectedModel(): String? {
        adapter?.let {
            return it.getSelectedCarType()
        }
        return null
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = View.inflate(context, R.layout.frg_sele_version, null)

        recyclerView = view.findViewById(R.id.rv)
        scrollView = view.findViewById(R.id.nestedScrollView)
        tipView = view.findViewById(R.id.tv_tip)
        tipLayout = view.findViewById(R.id.layout_tip)

        recyclerView?.addOnScrollListener(RecyclerScrollListener())

        // 使用内部类处理滚动改变
        scrollView?.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                val diff = scrollY - oldScrollY
                // A change of more than 2 pixels counts as scrolling, e.g. scrollY 100 from 97
                // gives 3 and hides the panel unless already at the top; this listener only ever
                // hides.
                if (diff > 2) {
                    if (scrollView?.canScrollVertically(-1) == true) {
                        hidePanel()
                    }
                } else if (diff < -2) {
                    // Scrolling back up hides the panel only while more content remains below.
                    if (scrollView?.canScrollVertically(1) == true) {
                        hidePanel()
                    }
                }
            }
        })

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        // The stay is tracked only while visible to the user; setUserVisibleHint covers changes
        // while resumed, so starts and ends stay paired.
        if (userVisibleHint) {
            recordPageStay(false, false)
        }
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            recordPageStay(true, false)
        }
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Fragment 已处于 resume 状态时，按可见性同步页面停留记录
        if (isResumed) {
            recordPageStay(isVisibleToUser, true)
        }
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    // 列表停止滚动时显示提示栏，滚动中则隐藏
    private inner class RecyclerScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Scroll states are ignored until the tab view's animations are done; with no
            // SelectVersionActivity or tab view this stays false and the list never moves the
            // panel.
            if (!isAnimationDone()) return
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                showPanel()
            } else {
                hidePanel()
            }
        }
    }
}
