package com.umeng.analytics.pro;

/* Stand-in for a piece of the Umeng SDK's serialization (vendor SDK, not served): a scheme that reads and writes a struct through a protocol. */
public interface StructBase<T> {
    void read(Protocol protocol, T struct) throws ProtocolException;

    void write(Protocol protocol, T struct) throws ProtocolException;
}
