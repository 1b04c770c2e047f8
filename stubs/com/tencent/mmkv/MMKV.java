// Stand-in for MMKV (com.tencent:mmkv, a native key-value store that cannot load here): initialize makes its
// root folder under the app's files and answers its path, as the library does.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public final class MMKV {
    private MMKV() {
    }

    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
