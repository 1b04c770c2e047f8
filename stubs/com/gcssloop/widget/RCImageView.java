// Stand-in for rclayout's RCImageView (com.gcssloop.widget, not served by a registry here): an image view
// clipped to rounded corners of the given radius.
package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class RCImageView extends ImageView {
    private int radius;

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidateOutline();
    }
}
