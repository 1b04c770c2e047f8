package com.nio.lib.unlock;

import cn.com.evsano.data.api.NIONetwork;

/** The digital key's settings: the car-service (TSP) host, the app's server unless set. */
public final class UnlockConfig {
    private static String tspHost;

    private UnlockConfig() {
    }

    public static void setTspHost(String host) {
        tspHost = host;
    }

    public static String getTspHost() {
        return tspHost != null ? tspHost : NIONetwork.getBaseUrl();
    }
}
