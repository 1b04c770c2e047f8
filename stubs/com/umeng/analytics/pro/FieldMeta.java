package com.umeng.analytics.pro;

/* Stand-in for a piece of the Umeng SDK's serialization (vendor SDK, not served): a field's name. */
public class FieldMeta {
    public final String name;

    public FieldMeta(String name) {
        this.name = name;
    }
}
