package com.umeng.analytics.pro;

/* Stand-in for a piece of the Umeng SDK's serialization (vendor SDK, not served): a value that copies itself deeply. */
public interface DeepCopyable<T, F extends FieldIdEnum> {
    T deepCopy();
}
