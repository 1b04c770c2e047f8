// Stand-in for the maker's core library (com.nio.lib.core): the device certificate data. It keeps the trust chain
// the server gave in memory; the TLS context is the platform's (the calls here go to the loopback stand-in).
package com.nio.lib.core.data;

import javax.net.ssl.SSLContext;

public final class NioCertData {
    private static NioCertData stored;
    private final String trustChain;

    private NioCertData(String trustChain) {
        this.trustChain = trustChain;
    }

    /** The stored data, or null before a trust chain was received. */
    public static synchronized NioCertData restoreNioCertData() {
        return stored;
    }

    public static synchronized void saveTrustChain(String trustChain) {
        stored = trustChain == null ? null : new NioCertData(trustChain);
    }

    public String getTrustChain() {
        return trustChain;
    }

    public SSLContext getTlsSSLContext() {
        try {
            return SSLContext.getDefault();
        } catch (Exception e) {
            return null;
        }
    }
}
