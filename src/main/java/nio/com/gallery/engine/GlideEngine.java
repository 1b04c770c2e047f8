package nio.com.gallery.engine;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import nio.com.gallery.listener.ImageLoadCallback;

/** The gallery's image engine on Glide: the picture, with its thumbnail shown until it loads. */
public class GlideEngine implements ImageEngine {
    @Override
    public void loadNetImage(Activity activity, ImageView view, Uri uri, String thumbnailUrl, ImageLoadCallback callback) {
        Glide.with(activity).load(uri).thumbnail(Glide.with(activity).load(thumbnailUrl))
                .into(new Target(view, callback));
    }

    private static final class Target extends GlideDrawableImageViewTarget {
        private final ImageLoadCallback callback;

        Target(ImageView view, ImageLoadCallback callback) {
            super(view);
            this.callback = callback;
        }

        @Override
        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
            super.onResourceReady(resource, animation);
            callback.onSuccess();
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            super.onLoadFailed(e, errorDrawable);
            callback.onFailed();
        }
    }
}
