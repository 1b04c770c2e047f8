// Stand-in for the in-house gallery picker (nio.com.gallery): one picked item.
package nio.com.gallery.internal.entity;

import android.content.Context;
import android.net.Uri;

/** One picked media item: its content address and MIME type. */
public class Item implements android.os.Parcelable {
    public final Uri uri;
    public final String mimeType;

    public Item(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    /** A thumbnail's address (none for a picked item). */
    public String thumbnailUrl;

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public Uri getContentUri() {
        return uri;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(mimeType);
        dest.writeString(thumbnailUrl);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(android.os.Parcel in) {
            Item item = new Item(in.readParcelable(Uri.class.getClassLoader()), in.readString());
            item.thumbnailUrl = in.readString();
            return item;
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    /** The item's file path: the path of a file address, else the address itself. */
    public String getContentPath(Context context) {
        return "file".equals(uri.getScheme()) || uri.getScheme() == null ? uri.getPath() : uri.toString();
    }
}
