package com.nio.debug.sdk.utils;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/** A row of tab titles over a pager: a tap turns the page, the turned page marks its title. */
public class TabHelper {
    private final LinearLayout tabs;

    public TabHelper(LinearLayout tabs, ViewPager pager, CharSequence[] titles) {
        this.tabs = tabs;
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(tabs.getContext());
            tab.setText(titles[i]);
            tab.setPadding(32, 24, 32, 24);
            final int page = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            tabs.addView(tab);
        }
        onPageSelected(pager.getCurrentItem());
    }

    public void setTitle(int index, CharSequence title) {
        ((TextView) tabs.getChildAt(index)).setText(title);
    }

    public void onScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
        }
    }
}
