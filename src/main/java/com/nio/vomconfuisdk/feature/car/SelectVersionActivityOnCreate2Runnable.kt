package com.nio.vomconfuisdk.feature.car

import com.nio.vomconfuisdk.nio.R
import com.nio.vomconfuisdk.view.TabView2

internal class SelectVersionActivityOnCreate2Runnable(private val activity: SelectVersionActivity):
    Runnable{
    override fun run() {
        // Moves on to the next tab unless the last one is already shown
        if (activity.findViewById<TabView2>(R.id.tab).currentTab < activity.findViewById<TabView2>(R.id.tab).listSize - 1) {
            activity.findViewById<TabView2>(R.id.tab).currentTab = activity.findViewById<TabView2>(R.id.tab).currentTab + 1
            // With listSize 3 and currentTab 0, the tab becomes 1 and setExpanded(false) is
            // called. From 1 it becomes 2 with no collapse, and at 2 nothing changes.
            if (activity.findViewById<TabView2>(R.id.tab).currentTab == 1) {
                activity.getVersionFragment()?.setExpanded(false)
            }
        }
    }
}
