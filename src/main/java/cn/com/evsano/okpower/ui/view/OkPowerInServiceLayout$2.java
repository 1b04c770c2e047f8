package cn.com.evsano.okpower.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class OkPowerInServiceLayout$2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final OkPowerInServiceLayout layout;

    OkPowerInServiceLayout$2(OkPowerInServiceLayout layout) {
        this.layout = layout;
    }

    public void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver = this.layout.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            // Removed on the first callback, so the padding is computed once from the first full
            // layout. Later size changes do not update it.
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        // Bottom map padding is the height of the tallest visible child that does not match the parent
        int paddingBottom = 0;
        for (int i = 0; i < this.layout.getChildCount(); i++) {
            View childView = this.layout.getChildAt(i);
            // Children that fill the parent's height are left out of the
            // measurement.
            if (childView.getLayoutParams().height != ViewGroup.LayoutParams.MATCH_PARENT) {
                // Example: visible children of 120 and 300 px give a padding of 300. If none is
                // visible the padding is 0.
                if (childView.getVisibility() == View.VISIBLE && paddingBottom < childView.getHeight()) {
                    paddingBottom = childView.getHeight();
                }
            }
        }
        this.layout.getMap().setPadding(0, 0, 0, paddingBottom);
    }
}
