package com.xiaomi.push;

import android.content.Context;

import java.io.File;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): its file cache, cleared on the server's word. */
public class fw {
    public static File dir(Context context) {
        return new File(context.getCacheDir(), "mipush");
    }

    public static void b(Context context) {
        File[] files = dir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
