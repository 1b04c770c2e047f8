package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.push.im;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): uploads small data items through the push service, queued and sent each second. */
public class MiTinyDataClient {
    public static boolean a(Context context, String channel, String name, long counter, String data) {
        MiTinyDataClient$a.get(context).queue.enqueue(new im(channel, name, counter, data));
        return true;
    }
}
