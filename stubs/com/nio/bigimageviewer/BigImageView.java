// Stand-in for the in-house big-picture viewer (com.nio.bigimageviewer): one picture, with a progress view while it loads.
package com.nio.bigimageviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/** Shows one picture (through BigImageViewer's loader); the progress view shows until the picture is in. */
public class BigImageView extends ImageView {
    private View progressIndicator;

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressIndicatorView(View view) {
        progressIndicator = view;
    }

    public void showImage(Uri thumbnail, String path) {
        if (progressIndicator != null) {
            progressIndicator.setVisibility(VISIBLE);
        }
        BigImageViewer.loader().loadImage(this, path, () -> {
            if (progressIndicator != null) {
                progressIndicator.setVisibility(GONE);
            }
        });
    }
}
