// Stand-in for the maker's key library (com.nio.keys, native): its TLS context is the platform's.
package com.nio.keys;

import javax.net.ssl.SSLContext;

public final class NioKeyLibUtil {
    private NioKeyLibUtil() {
    }

    public static SSLContext nioSSLContext() {
        try {
            return SSLContext.getDefault();
        } catch (Exception e) {
            return null;
        }
    }
}
