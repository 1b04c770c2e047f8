package com.xiaomi.push.service;

import com.xiaomi.push.im;
import com.xiaomi.push.jh;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): packs tiny-data items into notifications of at most maxBytes of data each (a larger item goes alone). */
public class be {
    public static ArrayList<jh> a(List<im> items, String packageName, String appId, int maxBytes) {
        ArrayList<jh> notifications = new ArrayList<>();
        List<im> batch = new ArrayList<>();
        int size = 0;
        for (im item : items) {
            int itemSize = item.data == null ? 0 : item.data.length();
            if (!batch.isEmpty() && size + itemSize > maxBytes) {
                notifications.add(new jh(packageName, appId, batch));
                batch = new ArrayList<>();
                size = 0;
            }
            batch.add(item);
            size += itemSize;
        }
        if (!batch.isEmpty()) {
            notifications.add(new jh(packageName, appId, batch));
        }
        return notifications;
    }
}
