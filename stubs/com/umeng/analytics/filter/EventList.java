package com.umeng.analytics.filter;

/**
 * Stand-in for the Umeng SDK's event list (vendor SDK, not served): a named list of event ids, comma separated,
 * that the server may replace; each change is told to the subclass.
 */
public class EventList {
    protected final String mKey;
    protected String mEventList;

    public EventList(String key, String eventList) {
        mKey = key;
        mEventList = eventList;
    }

    public void setEventList(String eventList) {
        mEventList = eventList;
        eventListChange();
    }

    protected void eventListChange() {
    }
}
