package cn.com.evsano.liteav.videoeditor.utils;

import java.io.File;

public final class EditerUtil {
    private EditerUtil() {
    }

    /** A new .mp4 path in the folder (the system's temporary folder when none is given). */
    public static String createOutputPath(String folder) {
        File dir = new File(folder == null ? System.getProperty("java.io.tmpdir") : folder);
        dir.mkdirs();
        return new File(dir, "liteav_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }
}
