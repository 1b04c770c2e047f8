package com.xiaomi.push;

import java.util.List;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): a notification to the push service carrying tiny-data items. */
public class jh implements jt {
    public final String packageName;
    public final String appId;
    public final List<im> items;

    public jh(String packageName, String appId, List<im> items) {
        this.packageName = packageName;
        this.appId = appId;
        this.items = items;
    }
}
