package com.xiaomi.push;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): a message to the push service. */
public interface jt {
}
