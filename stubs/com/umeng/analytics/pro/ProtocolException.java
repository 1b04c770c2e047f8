package com.umeng.analytics.pro;

/* Stand-in for a piece of the Umeng SDK's serialization (vendor SDK, not served): a read or write that failed. */
public class ProtocolException extends Exception {
    public ProtocolException(String message) {
        super(message);
    }
}
