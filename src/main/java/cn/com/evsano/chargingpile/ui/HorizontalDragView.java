package cn.com.evsano.chargingpile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A panel whose cards can be dragged sideways; the {@link DragViewCallback} hears when a drag starts, moves, ends
 * (the card goes back in place) and is cancelled.
 */
public class HorizontalDragView extends FrameLayout {
    /** The callback, as callers outside this package name it. */
    public interface DragViewCallback extends cn.com.evsano.chargingpile.ui.DragViewCallback {
    }

    private final DragHelper dragHelper = new DragHelper(this, new DragCallback(this));
    private cn.com.evsano.chargingpile.ui.DragViewCallback dragViewCallback;
    private boolean expanded = true;
    private int dragStartLeft;

    public HorizontalDragView(Context context) {
        super(context);
    }

    public HorizontalDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragViewCallback(DragViewCallback callback) {
        this.dragViewCallback = callback;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** How much of the child shows inside this panel, in px. */
    public int getVisibleHeight(View child) {
        if (child == null || child.getVisibility() != VISIBLE) return 0;
        return Math.max(0, Math.min(child.getBottom(), getHeight()) - Math.max(child.getTop(), 0));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.processTouchEvent(event) && event.getActionMasked() != MotionEvent.ACTION_DOWN;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL && dragHelper.getCapturedView() != null
                && dragViewCallback != null) {
            dragViewCallback.onDragCancel(dragHelper.getCapturedView());
        }
        return dragHelper.processTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Drags any visible card within its own width and reports to the panel's callback. */
    static final class DragCallback extends Callback {
        private final HorizontalDragView view;

        DragCallback(HorizontalDragView view) {
            this.view = view;
        }

        @Override
        boolean tryCaptureView(View child, int pointerId) {
            if (view.dragViewCallback == null) return false;
            view.dragStartLeft = child.getLeft();
            view.dragViewCallback.onDragStart(child);
            return true;
        }

        @Override
        int getViewHorizontalDragRange(View child) {
            return child.getWidth();
        }

        @Override
        int clampViewPositionHorizontal(View child, int left, int dx) {
            int range = getViewHorizontalDragRange(child);
            return Math.max(view.dragStartLeft - range, Math.min(view.dragStartLeft + range, left));
        }

        @Override
        void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            view.dragViewCallback.onDragMove(changedView);
        }

        @Override
        void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
            view.dragHelper.settleBack(releasedChild, view.dragStartLeft);
            view.dragViewCallback.onDragEnd(releasedChild);
        }
    }
}
