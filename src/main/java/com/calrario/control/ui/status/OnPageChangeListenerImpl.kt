package com.calrario.control.ui.status

import androidx.viewpager.widget.ViewPager

/** The page's title follows the selected tab. */
internal class OnPageChangeListenerImpl(private val fragment: VehicleStatusViewPagerFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        fragment.activity?.title = getTitle(position)
    }
}
