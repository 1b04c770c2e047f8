package com.umeng.analytics.pro;

/* Stand-in for a piece of the Umeng SDK's serialization (vendor SDK, not served): names the tuple protocol kind. */
public abstract class TupleSchemeTag implements StructBase {
}
