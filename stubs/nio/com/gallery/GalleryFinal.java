// Stand-in for the in-house gallery picker (nio.com.gallery): the system picker opened for pictures or a video,
// and the items/paths a pick returned.
package nio.com.gallery;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import nio.com.gallery.internal.entity.Item;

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

    public static void open(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"})
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, requestCode);
    }

    public static List<Item> obtainItems(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<Item> items = new ArrayList<>();
        for (Uri uri : uris) {
            items.add(new Item(uri, data.getType() != null ? data.getType() : guessType(uri.toString())));
        }
        return items;
    }

    public static List<String> obtainPaths(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Item item : obtainItems(data)) {
            paths.add(item.uri.getPath());
        }
        return paths;
    }

    private static String guessType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mov")) {
            return "video/mp4";
        }
        return lower.matches(".*\\.(jpg|jpeg|png|webp|gif)$") ? "image/*" : null;
    }
}
