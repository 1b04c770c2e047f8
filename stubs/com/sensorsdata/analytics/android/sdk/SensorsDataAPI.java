// Stand-in for the SensorsData analytics SDK's API object (com.sensorsdata.analytics.android.sdk): the custom
// events it would send are kept in memory, in the order they are tracked, with their properties.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SensorsDataAPI {
    /** One tracked event: its name and its properties as sent. */
    public static final class TrackedEvent {
        public final String name;
        public final JSONObject properties;

        TrackedEvent(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    private final List<TrackedEvent> events = new ArrayList<>();

    private SensorsDataAPI() {
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return INSTANCE;
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public synchronized void track(String eventName, JSONObject properties) {
        if (eventName == null || eventName.isEmpty()) {
            return;
        }
        events.add(new TrackedEvent(eventName, properties == null ? new JSONObject() : properties));
    }

    /** The events sent so far. */
    public synchronized List<TrackedEvent> trackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
