/*
 * Listens for the end of an OrderListAdapter animation and turns scrolling back on in the activity
 * through setScrollEnabled, logging the change under the devlog tag.
 */
package com.nio.vomorderuisdk.feature.power;

import com.nio.vomcore.log.Logger;
import com.nio.vomorderuisdk.feature.order.adapter.OrderListAdapter.OnAnimationListener;
import com.nio.vomorderuisdk.feature.order.adapter.OrderListAdapter;

class PowerListActivity$4 implements OrderListAdapter.OnAnimationListener {
    final PowerListActivity activity;

    PowerListActivity$4(PowerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd() {
        Logger.d("devlog", "onAnimationEnd-enableScroll = true");
        PowerListActivity.setScrollEnabled(this.activity, true);
    }
}
