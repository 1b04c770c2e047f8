package cn.com.evsano.chargingpile.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Moves a child of a view group sideways under the finger; the {@link Callback} picks the child, bounds its
 * position and hears of each move and of the release.
 */
class DragHelper {
    private final ViewGroup parent;
    private final Callback callback;
    private View captured;
    private float downX;
    private int startLeft;

    DragHelper(ViewGroup parent, Callback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    View getCapturedView() {
        return captured;
    }

    /** True while a child is held. */
    boolean processTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                View child = findTopChildUnder((int) event.getX(), (int) event.getY());
                if (child == null || callback.getViewHorizontalDragRange(child) <= 0
                        || !callback.tryCaptureView(child, event.getPointerId(0))) {
                    return false;
                }
                captured = child;
                downX = event.getX();
                startLeft = child.getLeft();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (captured == null) return false;
                int dx = (int) (event.getX() - downX);
                int left = callback.clampViewPositionHorizontal(captured, startLeft + dx, dx);
                int moved = left - captured.getLeft();
                captured.offsetLeftAndRight(moved);
                callback.onViewPositionChanged(captured, left, captured.getTop(), moved, 0);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (captured == null) return false;
                View released = captured;
                captured = null;
                callback.onViewReleased(released, 0f, 0f);
                return true;
            }
            default:
                return captured != null;
        }
    }

    /** Puts the held child back where it started. */
    void settleBack(View child, int left) {
        child.offsetLeftAndRight(left - child.getLeft());
    }

    private View findTopChildUnder(int x, int y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(callback.getOrderedChildIndex(i));
            if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }
}
