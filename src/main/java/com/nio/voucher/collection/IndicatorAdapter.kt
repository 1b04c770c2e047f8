/*
 * Feeds a tab indicator pager from the hosting VoucherList2ShareActivity. Its tab title list sets
 * the page count and labels, and its fragment list supplies each page. Tab views passed back by
 * the pager are reused instead of inflated again.
 */
package com.nio.voucher.collection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.com.evsano.common.base.widget.indicator.IndicatorViewPager
import com.nio.voucher.R

class IndicatorAdapter(private val activity: VoucherList2ShareActivity, fragmentManager: FragmentManager)
    : IndicatorViewPager.IndicatorFragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        // Throws if tabTitles is null. getPageFragment indexes fragments with the same positions,
        // so both lists are read in step.
        return activity.tabTitles?.size!!
    }

    override fun getTabView(position: Int, convertView: View?, container: ViewGroup): View {
        var view =convertView

        if (convertView == null) {
            view = LayoutInflater.from(container.context).inflate(R.layout.voucher_scroll_view_indicator_tab, container, false)

        }
        // The tab layout's root must be a TextView for this cast to succeed.
        val tab = view as TextView
        // tabTitles holds string resource ids, which are resolved to text here.
        tab.text = tab.context.getString(activity.tabTitles?.get(position)!!)
        val tvPadding = activity.resources.getDimensionPixelOffset(R.dimen.voucher_scroll_view_indicator_tab_tv_padding)
        tab.setPadding(tvPadding, 0, tvPadding, activity.resources.getDimensionPixelOffset(R.dimen.voucher_scroll_view_indicator_tab_tv_padding_top_and_bottom))
        return tab
    }

    override fun getPageFragment(position: Int): Fragment {
        return activity.fragments!![position] as Fragment
    }
}
