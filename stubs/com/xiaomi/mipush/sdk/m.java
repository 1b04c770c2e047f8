package com.xiaomi.mipush.sdk;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): where each channel's manager is made (class and static factory method). */
class m {
    static m$a a(f channel) {
        if (channel == f.ASSEMBLE_PUSH_HUAWEI) {
            return new m$a("com.xiaomi.assemble.control.HmsPushManager", "newInstance");
        }
        return null;
    }
}
