/*
 * Tab change listener that moves the content pager to the selected tab index. Selecting index 2
 * also sends MSG_START_TXT_ANIM through the Messenger singleton.
 */
package com.nio.vomconfuisdk.feature.car

import com.nio.vomconfuisdk.feature.conf.OnTabChangeListener
import com.nio.vomconfuisdk.nio.R
import com.nio.vomconfuisdk.view.UnSildableViewPager
import com.nio.vomuicore.messenger.Messenger

internal class SelectVersionActivityInitView5(private val activity: SelectVersionActivity):
    OnTabChangeListener{
    override fun onTabSelected(index: Int, lastIndex: Int) {
        activity.findViewById<UnSildableViewPager>(R.id.vp_content).currentItem = index

        // Other indexes, such as 0 or 1, only switch the page.
        when(index){
            2 -> Messenger.getInstance().send("MSG_START_TXT_ANIM")
        }
    }
}
