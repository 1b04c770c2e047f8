package nio.com.localserver.utils;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class StorageUtil {
    private StorageUtil() {
    }

    /** The root folders of the mounted storage volumes (the primary one first). */
    public static List<File> getStorageRoots(Context context) {
        List<File> roots = new ArrayList<>();
        StorageManager manager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        for (StorageVolume volume : manager.getStorageVolumes()) {
            File dir = volume.getDirectory();
            if (dir != null && Environment.MEDIA_MOUNTED.equals(volume.getState()) && !roots.contains(dir)) {
                roots.add(dir);
            }
        }
        File primary = Environment.getExternalStorageDirectory();
        if (roots.isEmpty() && primary != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            roots.add(primary);
        }
        return roots;
    }
}
