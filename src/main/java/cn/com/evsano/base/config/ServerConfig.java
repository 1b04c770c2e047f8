package cn.com.evsano.base.config;

/** The server environment the app talks to: 0 production, 1 test, 2 dev, 3 staging. */
public final class ServerConfig {
    public static int a = 0;

    private ServerConfig() {
    }
}
