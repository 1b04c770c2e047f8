package com.nio.lib.share.core;

// Holds the shared proxy instance.
class Inner
{
    /**
     * Created once, when Inner is first initialized; JVM class initialization makes this
     * thread-safe.
     */
    private static final NSInnerShareListenerProxy proxy = new NSInnerShareListenerProxy();
}
