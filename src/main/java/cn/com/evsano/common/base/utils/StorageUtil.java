package cn.com.evsano.common.base.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** The app's folders. */
public class StorageUtil {
    /** Where saved pictures go: the app's pictures folder, or its files folder without external storage. */
    public static File getPicturesDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return dir != null ? dir : context.getFilesDir();
    }
}
