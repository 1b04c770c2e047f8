package cn.com.evsano.base.config;

/** The server environment the app talks to: 0 production, 1 test, 2 dev, 3 staging. */
public final class ServerConfig {
    public static int environment = 0;

    private ServerConfig() {
    }

    /** The app server's address (the base-URL setting), without a closing slash. */
    public static String getBaseUrl() {
        String url = cn.com.evsano.data.api.NIONetwork.getBaseUrl();
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
