package com.umeng.analytics.pro;

/* Stand-in for a piece of the Umeng SDK's serialization (vendor SDK, not served): makes the scheme for one protocol kind. */
public interface SchemeFactory {
    StructBase getScheme();
}
