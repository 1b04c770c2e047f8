package com.umeng.analytics.pro;

/* Stand-in for a piece of the Umeng SDK's serialization (vendor SDK, not served): the standard union scheme: the union reads and writes its own body. */
class StandardScheme implements StructBase<AbstractUnion<?, ?>> {
    StandardScheme(Object unused) {
    }

    @Override
    public void read(Protocol protocol, AbstractUnion<?, ?> union) throws ProtocolException {
        union.readStructBody(protocol);
    }

    @Override
    public void write(Protocol protocol, AbstractUnion<?, ?> union) throws ProtocolException {
        union.writeStructBody(protocol);
    }
}
