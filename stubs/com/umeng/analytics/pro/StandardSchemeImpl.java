package com.umeng.analytics.pro;

/* Stand-in for a piece of the Umeng SDK's serialization (vendor SDK, not served): the factory of the standard union scheme. */
class StandardSchemeImpl implements SchemeFactory {
    StandardSchemeImpl(Object unused) {
    }

    @Override
    public StructBase getScheme() {
        return new StandardScheme(null);
    }
}
