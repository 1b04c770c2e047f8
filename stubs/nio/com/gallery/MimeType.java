// Stand-in for the in-house gallery picker (nio.com.gallery): the MIME kinds it tells apart.
package nio.com.gallery;

/** Kinds of picked media by MIME type. */
public final class MimeType {
    private MimeType() {
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
