package com.xiaomi.push;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): the kinds of message sent to the push service. */
public enum ii {
    i
}
