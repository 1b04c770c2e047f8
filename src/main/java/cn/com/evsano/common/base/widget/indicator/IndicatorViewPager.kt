package cn.com.evsano.common.base.widget.indicator

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/** Tabs in [indicator] over the pages of [viewPager]: a tap on a tab shows its page, a page change selects its tab. */
class IndicatorViewPager(private val indicator: ViewGroup, private val viewPager: ViewPager) {
    private var listener: OnIndicatorPageChangeListener? = null
    private var current = 0

    init {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    fun setAdapter(adapter: IndicatorFragmentPagerAdapter) {
        indicator.removeAllViews()
        for (position in 0 until adapter.getCount()) {
            val tab = adapter.getTabView(position, null, indicator)
            tab.setOnClickListener { viewPager.currentItem = position }
            indicator.addView(tab)
        }
        viewPager.adapter = adapter.pagerAdapter
        current = viewPager.currentItem
        if (adapter.getCount() > 0) indicator.getChildAt(current).isSelected = true
    }

    fun setOnIndicatorPageChangeListener(listener: OnIndicatorPageChangeListener?) {
        this.listener = listener
    }

    private fun select(position: Int) {
        val previous = current
        current = position
        indicator.getChildAt(previous)?.isSelected = false
        indicator.getChildAt(position)?.isSelected = true
        listener?.onPageSelected(previous, position)
    }

    interface OnIndicatorPageChangeListener {
        fun onPageSelected(preItemPosition: Int, currentItemPosition: Int)
    }

    /** The tabs and their fragments. */
    abstract class IndicatorFragmentPagerAdapter(fragmentManager: FragmentManager) {
        abstract fun getCount(): Int
        abstract fun getTabView(position: Int, convertView: View?, container: ViewGroup): View
        abstract fun getPageFragment(position: Int): Fragment

        internal val pagerAdapter = object : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = this@IndicatorFragmentPagerAdapter.getCount()
            override fun getItem(position: Int) = getPageFragment(position)
        }
    }
}
