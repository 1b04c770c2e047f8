package com.xiaomi.mipush.sdk;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): the other makers' push channels. */
public enum f {
    ASSEMBLE_PUSH_HUAWEI
}
