package com.nio.infrastructure.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/** Status bar: a transparent bar drawn over by the content, the given view kept below it. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static void setTranslucentForView(Activity activity, View view) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (view != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
