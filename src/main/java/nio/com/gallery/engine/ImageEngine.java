package nio.com.gallery.engine;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import nio.com.gallery.listener.ImageLoadCallback;

/** Loads a preview picture (its address, or a thumbnail first) into a view. */
public interface ImageEngine {
    void loadNetImage(Activity activity, ImageView view, Uri uri, String thumbnailUrl, ImageLoadCallback callback);
}
