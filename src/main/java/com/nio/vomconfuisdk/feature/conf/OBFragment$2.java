/*
 * Item click handler for an OBFragment list: it sends CONFFRAGMENT_REFRESH_SHOW through Messenger,
 * selects the clicked item, then scrolls to the start or the end of the list.
 */
package com.nio.vomconfuisdk.feature.conf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nio.vomconfuisdk.feature.adapter.BAdapter;
import com.nio.vomuicore.messenger.Messenger;

class OBFragment$2 implements BAdapter.OnItemClickListener {
    final OBFragment fragment;

    OBFragment$2(OBFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
        Messenger.getInstance().send("CONFFRAGMENT_REFRESH_SHOW");
        OBFragment.selectItem(this.fragment, position);
        // Integer half of the item count splits the list: with 7 items the cut is 3, so position 2
        // scrolls to 0 and position 3 scrolls to 6.
        if (position < this.fragment.items.size() / 2) {
            this.fragment.recyclerView.smoothScrollToPosition(0);
        } else {
            this.fragment.recyclerView.smoothScrollToPosition(this.fragment.items.size() - 1);
        }
    }
}
