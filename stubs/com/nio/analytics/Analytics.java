// Stand-in for the maker's analytics SDK (com.nio.analytics, no public artifact): the events it would send are
// kept in memory, in order, with their parameters and whether they were to go at once.
package com.nio.analytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Analytics {
    /** One event as it would be sent. */
    public static final class Event {
        public final String key;
        public final Map<String, Object> params;
        public final boolean immediately;

        Event(String key, Map<String, Object> params, boolean immediately) {
            this.key = key;
            this.params = params;
            this.immediately = immediately;
        }
    }

    private static final List<Event> EVENTS = new ArrayList<>();

    private Analytics() {
    }

    public static synchronized void trackNioEvent(String key, Map<String, Object> params, boolean immediately) {
        EVENTS.add(new Event(key, new LinkedHashMap<>(params), immediately));
    }

    public static synchronized List<Event> events() {
        return new ArrayList<>(EVENTS);
    }
}
