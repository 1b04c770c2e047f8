/*
 * AppBarLayout behavior that runs the default nested-scroll handling first and then checks the
 * scroll type. When a non-touch (fling) scroll pushes the app bar against an edge it has already
 * reached, it stops that nested scroll on the scrolling target. Both the pre-scroll and the
 * post-scroll callbacks feed into the same check.
 */
package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // For non-touch (fling) scrolling, stops the nested scroll once the bar has reached either edge.
    private void correctScrollState(int dy, AppBarLayout appBarLayout, View target, int type) {
        // Touch-driven scrolls are never stopped here.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int offset = getTopAndBottomOffset();
            // Offset 0 means fully expanded, so an upward delta there is stopped. The offset
            // equals minus the total scroll range when fully collapsed: with a range of 300, an
            // offset of -300 stops a further downward delta.
            if ((dy < 0 && offset == 0) || (dy > 0 && offset == (-appBarLayout.getTotalScrollRange()))) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, appBarLayout, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Uses the distance the target left unconsumed.
        correctScrollState(dyUnconsumed, appBarLayout, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
        // Uses the full requested distance before the target consumes any of it.
        correctScrollState(dy, appBarLayout, target, type);
    }
}
