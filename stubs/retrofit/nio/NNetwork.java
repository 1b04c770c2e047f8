// Stand-in for the maker's network library (retrofit.nio, no artifact served here): its Retrofit services are made
// on the app's base-URL setting (NIONetwork), which runs and tests point at the server stand-in.
package retrofit.nio;

import cn.com.evsano.data.api.NIONetwork;

public final class NNetwork {
    private static final NNetwork INSTANCE = new NNetwork();

    private NNetwork() {
    }

    public static NNetwork c() {
        return INSTANCE;
    }

    public <T> T a(Class<T> service) {
        return NIONetwork.getInstance().create(service);
    }

    public static NNetwork with() {
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return NIONetwork.getInstance().create(service);
    }

    public <T> T getService(Class<T> service) {
        return NIONetwork.getInstance().createIfAbsent(service);
    }
}
