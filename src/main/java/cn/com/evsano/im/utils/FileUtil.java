package cn.com.evsano.im.utils;

import cn.com.evsano.im.IMManager;

import java.io.File;

/** Files of the IM module. */
public final class FileUtil {
    private FileUtil() {
    }

    /** A file of the app's cache folder. */
    public static String getCacheFilePath(String name) {
        return new File(IMManager.getContext().getCacheDir(), name).getAbsolutePath();
    }
}
