package com.xiaomi.mipush.sdk;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): a push channel of another maker that the SDK assembles. */
public interface AbstractPushManager {
    void register();
}
