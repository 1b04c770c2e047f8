package nio.com.gallery.listener;

/** The preview screen hears the taps and long presses on a preview page. */
public interface OnBlackFragmentListener {
    void onImageTap();

    void onVideoTap();

    void onImageLongPress();

    void onVideoLongPress();
}
