// Stand-in for the service-proxy library (com.xuwei.serviceproxy, no artifact served here): one instance of each
// service class, made by its no-argument constructor on first use.
package com.xuwei.serviceproxy;

import java.util.HashMap;
import java.util.Map;

public final class ServiceProxy {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private ServiceProxy() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T of(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no service " + type.getName(), e);
            }
            SERVICES.put(type, service);
        }
        return (T) service;
    }
}
