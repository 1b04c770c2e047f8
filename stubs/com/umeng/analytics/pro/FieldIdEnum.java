package com.umeng.analytics.pro;

/* Stand-in for a piece of the Umeng SDK's serialization (vendor SDK, not served): the ids of a struct's fields. */
public interface FieldIdEnum {
}
