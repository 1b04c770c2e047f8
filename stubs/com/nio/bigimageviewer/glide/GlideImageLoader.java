// Stand-in for the in-house big-picture viewer (com.nio.bigimageviewer): its Glide loader.
package com.nio.bigimageviewer.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Loads pictures with Glide; tells when one is in or failed. */
public class GlideImageLoader {
    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GlideImageLoader a(Context context) {
        return new GlideImageLoader(context);
    }

    public void loadImage(ImageView view, String path, Runnable done) {
        Glide.with(context).load(path).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                done.run();
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                done.run();
                return false;
            }
        }).into(view);
    }
}
