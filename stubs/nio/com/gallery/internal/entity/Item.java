// Stand-in for the in-house gallery picker (nio.com.gallery): one picked item.
package nio.com.gallery.internal.entity;

import android.content.Context;
import android.net.Uri;

/** One picked media item: its content address and MIME type. */
public class Item {
    public final Uri uri;
    public final String mimeType;

    public Item(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    /** The item's file path: the path of a file address, else the address itself. */
    public String getContentPath(Context context) {
        return "file".equals(uri.getScheme()) || uri.getScheme() == null ? uri.getPath() : uri.toString();
    }
}
