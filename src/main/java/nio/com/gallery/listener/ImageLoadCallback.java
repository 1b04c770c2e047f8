package nio.com.gallery.listener;

/** Told whether a preview picture loaded. */
public interface ImageLoadCallback {
    void onSuccess();

    void onFailed();
}
