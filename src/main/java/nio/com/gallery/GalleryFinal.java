package nio.com.gallery;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import nio.com.gallery.internal.entity.Item;

/**
 * The picture and video picker: open(activity, requestCode) lets the user pick pictures or a video with the
 * system picker; obtainItems/obtainPaths read the picked items from the result.
 */
public final class GalleryFinal {
    private GalleryFinal() {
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
