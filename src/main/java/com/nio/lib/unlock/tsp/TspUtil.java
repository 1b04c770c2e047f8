package com.nio.lib.unlock.tsp;

import com.nio.lib.core.AppContext;
import com.nio.lib.core.utils.CryptoUtils;
import com.nio.lib.unlock.UnlockConfig;

import java.util.HashMap;
import java.util.Map;

/** What every car-service call carries: the host, the authorization header, app id, nonce and time. */
final class TspUtil {
    private TspUtil() {
    }

    static String getTspHost() {
        return UnlockConfig.getTspHost();
    }

    static Map<String, Object> getHeaderMap(boolean withToken) {
        Map<String, Object> headers = new HashMap<>();
        if (withToken) {
            headers.put("Authorization", AppContext.f());
        }
        return headers;
    }

    static Map<String, Object> getQueryMoreMap() {
        Map<String, Object> query = new HashMap<>();
        query.put("app_id", AppContext.getAppId());
        query.put("nonce", CryptoUtils.a(32));
        query.put("timestamp", System.currentTimeMillis() / 1000);
        return query;
    }
}
