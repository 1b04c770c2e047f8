package com.umeng.analytics.pro;

/* Stand-in for a piece of the Umeng SDK's serialization (vendor SDK, not served): a wire protocol; its kind picks the scheme. */
public abstract class Protocol {
    public Class<? extends StructBase> getScheme() {
        return StandardSchemeTag.class;
    }
}
