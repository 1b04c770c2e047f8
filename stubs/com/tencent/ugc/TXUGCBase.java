// Stand-in for the Tencent UGC SDK (LiteAVSDK_UGC, native, licensed): the licence. The SDK checks a licence with
// Tencent's licence server; that server cannot be had here, so the check always refuses, with or without a licence.
package com.tencent.ugc;

import android.content.Context;

public final class TXUGCBase {
    private static final TXUGCBase INSTANCE = new TXUGCBase();
    private String licenceUrl;
    private String licenceKey;

    public static TXUGCBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
    }

    /** The licence check: without a licence it fails, and the licence server (not had here) refuses any licence. */
    boolean verifyLicence() {
        return false;
    }
}
