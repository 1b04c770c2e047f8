package com.calrario.widget

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calrario.R
import com.google.android.material.tabs.TabLayout

/** A fragment of pages with tabs: its layout holds a ViewPager (view_pager) and a TabLayout (tab_layout). */
abstract class ViewPagerFragment : Fragment() {
    abstract val tabTitles: List<String>

    lateinit var viewPager: ViewPager
        private set

    abstract fun getPageCount(): Int

    abstract fun createPage(position: Int): Fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.view_pager)
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = getPageCount()
            override fun getItem(position: Int) = createPage(position)
            override fun getPageTitle(position: Int) = tabTitles[position]
        }
        view.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)
    }
}
