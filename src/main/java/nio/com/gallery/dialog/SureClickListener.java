package nio.com.gallery.dialog;

/** The confirm button of a gallery dialog. */
public interface SureClickListener {
    void onSureClick();
}
