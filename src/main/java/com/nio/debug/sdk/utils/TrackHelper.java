package com.nio.debug.sdk.utils;

import com.nio.core.log.Logger;

import java.util.Map;

/** Analytics events of the feedback screens (written to the log; no analytics service is reachable here). */
public final class TrackHelper {
    private static final TrackHelper INSTANCE = new TrackHelper();

    public static TrackHelper getInstance() {
        return INSTANCE;
    }

    public void track(String event, Map<?, ?> properties) {
        Logger.d("DEBUG_SDK ", "track " + event + " " + properties);
    }
}
