package com.xiaomi.mipush.sdk;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): the kinds of push switch and token upload. */
public enum bd {
    a, b, c, d, e, f
}
