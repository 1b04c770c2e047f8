package com.nio.sign2.utils;

import java.io.File;

public final class FileUtils {
    /** Makes the folder of this path with its parents; true when it exists afterwards. */
    public static boolean createDirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
