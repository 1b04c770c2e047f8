package app.store;

import java.util.concurrent.ConcurrentHashMap;

/** The SDK's endpoints by name; InstanceHolder keeps the one shared store. */
public final class ConfigStore implements Resolver {
    private final ConcurrentHashMap<String, Endpoint> endpoints = new ConcurrentHashMap<>();

    ConfigStore(byte unused) {
    }

    public void put(Endpoint endpoint) {
        endpoints.put(endpoint.name, endpoint);
    }

    @Override
    public Endpoint resolve(String key) {
        return key == null ? null : endpoints.get(key);
    }
}
