package cn.com.valrenia.mall.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/** Full-screen pages do not resize for the soft keyboard: their content is shrunk to the visible frame by hand. */
public final class AndroidBug5497Workaround {
    private final View child;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        if (child != null) {
            child.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
        }
    }

    public static void attach(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private void resize() {
        Rect visible = new Rect();
        child.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom - visible.top;
        if (usableHeight != usableHeightPrevious && usableHeight > 0) {
            int full = child.getRootView().getHeight();
            // a keyboard takes more than a quarter of the screen
            child.getLayoutParams().height = full - usableHeight > full / 4 ? usableHeight : FrameLayout.LayoutParams.MATCH_PARENT;
            child.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }
}
