package com.nio.vomconfuisdk.feature.car

import android.content.Intent
import com.nio.integrated.feature.order.CreateOrderActivity
import com.nio.vomconfuisdk.nio.R
import com.nio.vomconfuisdk.view.TabView2

internal class SelectVersionActivityOnCreate2Runnable(private val activity: SelectVersionActivity):
    Runnable{
    override fun run() {
        // Moves on to the next tab unless the last one is already shown
        if (activity.findViewById<TabView2>(R.id.tab).currentTab < activity.findViewById<TabView2>(R.id.tab).listSize - 1) {
            // With listSize 3, tabs 0 and 1 advance.
            activity.findViewById<TabView2>(R.id.tab).currentTab = activity.findViewById<TabView2>(R.id.tab).currentTab + 1
            // Arriving at tab 1 collapses the version fragment.
            if (activity.findViewById<TabView2>(R.id.tab).currentTab == 1) {
                activity.getVersionFragment()?.setExpanded(false)
            }
        } else {
            // On the last tab the chosen car is ordered.
            activity.startActivity(Intent(activity, CreateOrderActivity::class.java).putExtra("carType", activity.getCarId()))
        }
    }
}
