package com.umeng.analytics.filter;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Umeng SDK's event matcher (vendor SDK, not served): matches an event id against a comma
 * separated list; a white list matches the ids in it, a black list the ids not in it.
 */
public class EventMatcher {
    private final boolean whiteList;
    private final Set<String> events = new HashSet<>();

    public EventMatcher(boolean whiteList, String eventList) {
        this.whiteList = whiteList;
        for (String event : eventList.split(",")) {
            if (!event.trim().isEmpty()) {
                events.add(event.trim());
            }
        }
    }

    public boolean match(String event) {
        return events.contains(event) == whiteList;
    }
}
