/*
 * Item decoration for a horizontal row of items. Every item gets a 5dp left gap, except the first,
 * which gets 20dp. The last item also gets 20dp on the right.
 */
package com.nio.debug.sdk.ui.views;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.nio.widget.util.DeviceUtil;

class HotQuestionGridView$1 extends RecyclerView.ItemDecoration {
    final /* synthetic */ HotQuestionGridView hotQuestionGridView;

    HotQuestionGridView$1(HotQuestionGridView hotQuestionGridView) {
        this.hotQuestionGridView = hotQuestionGridView;
    }

    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // With a single item, position 0 wins, so that item gets only the 20dp left gap and no
        // right gap. The last-item check needs the parent to have an adapter.
        if (position == 0) {
            outRect.set(DeviceUtil.dp2px(20.0F), 0, 0, 0);
        } else if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.set(DeviceUtil.dp2px(5.0F), 0, DeviceUtil.dp2px(20.0F), 0);
        } else {
            outRect.set(DeviceUtil.dp2px(5.0F), 0, 0, 0);
        }
    }
}
