package cn.com.evsano.liteav.common.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.core.content.ContextCompat;

public final class Utils {
    private Utils() {
    }

    /** The drawable on a ground of the colour. */
    public static Drawable drawableOnColor(Context context, int color, int drawableRes) {
        return new LayerDrawable(new Drawable[]{new ColorDrawable(color), ContextCompat.getDrawable(context, drawableRes)});
    }
}
