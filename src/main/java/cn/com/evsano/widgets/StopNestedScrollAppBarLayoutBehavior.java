/*
 * AppBarLayout behavior that runs the default nested pre-scroll and scroll handling and then
 * checks the bar's offset from getTopAndBottomOffset. That offset is 0 when fully expanded and
 * minus the total scroll range when fully collapsed. Touch scrolls are left untouched.
 */
package cn.com.evsano.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class StopNestedScrollAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public StopNestedScrollAppBarLayoutBehavior() {
    }

    public StopNestedScrollAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Stops a fling-driven nested scroll once the app bar has reached its top or bottom edge
    private void stopNestedScrollAtEdge(int dy, AppBarLayout abl, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int topOffset = getTopAndBottomOffset();
            // Example: with a range of 200, dy 15 at offset -200, or dy -15 at offset 0, stops the
            // scroll; any offset in between lets it continue.
            if (dy < 0 && topOffset == 0 || dy > 0 && topOffset == -abl.getTotalScrollRange()) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }


    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Only the vertical distance the default handling left unconsumed is checked.
        stopNestedScrollAtEdge(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Checks the full requested dy, since a pre-scroll arrives before the target has consumed
        // anything.
        stopNestedScrollAtEdge(dy, child, target, type);
    }
}
