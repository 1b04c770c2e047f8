// Stand-in for the maker's core library (com.nio.lib.core, no artifact served here): the app's identity for the
// car-service (TSP) calls. The id and secret are settings; the auth token is the signed-in account's.
package com.nio.lib.core;

import javax.net.ssl.SSLContext;

import cn.com.evsano.account.AccountManager;

public final class AppContext {
    public static String appId = System.getProperty("evsano.tsp.appId", "evsano-app");
    public static String appSecret = System.getProperty("evsano.tsp.appSecret", "");

    private AppContext() {
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static String d() {
        return getAppId();
    }

    public static String e() {
        return getAppId();
    }

    /** The signed-in account's token (the calls' authorization). */
    public static String f() {
        return AccountManager.getInstance().getToken();
    }

    public static SSLContext getDefaultSslContext() {
        try {
            return SSLContext.getDefault();
        } catch (Exception e) {
            return null;
        }
    }

    public static SSLContext j() {
        return getDefaultSslContext();
    }
}
