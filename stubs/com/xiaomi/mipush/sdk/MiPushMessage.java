package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): a message the push service delivers. */
public class MiPushMessage implements Serializable {
    public String content;
}
