package com.nio.invoicelibrary.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** A drop-down of a layout; while it shows, the activity behind is dimmed to the builder's alpha. */
public class CustomPopupWindow extends PopupWindow {
    private final Context context;
    private final float backgroundAlpha;

    private CustomPopupWindow(Builder builder) {
        super(LayoutInflater.from(builder.context).inflate(builder.layoutId, null), builder.width, builder.height);
        context = builder.context;
        backgroundAlpha = builder.backgroundAlpha;
        setOnDismissListener(() -> setWindowAlpha(1.0f));
    }

    public View getItemView(int id) {
        return getContentView().findViewById(id);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        setWindowAlpha(backgroundAlpha);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private int width;
        private int height;
        private float backgroundAlpha = 1.0f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
