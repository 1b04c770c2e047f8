// Stand-in for the in-house gallery picker (nio.com.gallery): the paths a pick returned.
package nio.com.gallery;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class GalleryFinal {
    private GalleryFinal() {
    }

    /** The picked items' paths: a file Uri's path, else the Uri itself. */
    public static List<String> b(Intent data) {
        List<String> paths = new ArrayList<>();
        Uri uri = data.getData();
        if (uri != null) {
            paths.add("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        }
        return paths;
    }
}
