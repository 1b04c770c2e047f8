package com.xiaomi.mipush.sdk;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): a channel manager's class name (a) and factory method (b). */
class m$a {
    final String a;
    final String b;

    m$a(String className, String methodName) {
        this.a = className;
        this.b = methodName;
    }
}
