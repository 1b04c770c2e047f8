// Stand-in for the maker's statistics SDK (com.nio.statistics, no public artifact): the events, pages and
// parameters it would send are kept in memory, in the order they happen; events go on through the repo's AtOnceStatus.
package com.nio.statistics;

import android.content.Context;

import com.nio.statistics.iinterface.impl.AtOnceStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NioStats {
    /** One recorded call: its kind (event, page, page_start, page_end), name and parameters. */
    public static final class Record {
        public final String kind;
        public final String name;
        public final Map<String, String> params;

        Record(String kind, String name, Map<String, String> params) {
            this.kind = kind;
            this.name = name;
            this.params = Collections.unmodifiableMap(params);
        }
    }

    private static final List<Record> RECORDS = new ArrayList<>();

    private NioStats() {
    }

    private static synchronized void record(String kind, String name, Map<String, String> params) {
        RECORDS.add(new Record(kind, name, params == null ? new LinkedHashMap<>() : new LinkedHashMap<>(params)));
        if ("event".equals(kind)) {
            // The SDK's sending is the repo's own: AtOnceStatus applies the interceptors and the on/off setting.
            new AtOnceStatus().trackNioEvent(null, name, params == null ? new LinkedHashMap<>() : new LinkedHashMap<String, Object>(params), false);
        }
    }

    public static synchronized List<Record> records() {
        return new ArrayList<>(RECORDS);
    }

    private static final Map<Object, Long> STARTED = new java.util.HashMap<>();
    public static final Map<Object, Long> DURATIONS = new LinkedHashMap<>();

    /** Tracks an event with its parameters. */
    public static void d(Context context, String eventId, StatMap params) {
        record("event", eventId, params == null ? null : params.map());
    }

    /** Starts timing a performance event. */
    public static synchronized void d(Context context, Object performanceEvent) {
        STARTED.put(performanceEvent, android.os.SystemClock.elapsedRealtime());
    }

    /** Ends timing a performance event; its duration is kept. */
    public static synchronized void e(Context context, Object performanceEvent) {
        Long start = STARTED.remove(performanceEvent);
        if (start != null) {
            DURATIONS.put(performanceEvent, android.os.SystemClock.elapsedRealtime() - start);
        }
    }

    public static void trackEvent(Context context, String event) {
        record("event", event, null);
    }

    public static void trackEvent(Context context, String event, StatMap params) {
        record("event", event, params == null ? null : params.map());
    }

    public static void trackEventWithParams(Context context, String event, StatMap params) {
        trackEvent(context, event, params);
    }

    public static void onEvent(Context context, String event) {
        record("event", event, null);
    }

    public static void trackEvent(Context context, String event, Map<String, String> params) {
        record("event", event, params);
    }

    public static void onEvent(Context context, String event, Map<String, ?> params) {
        Map<String, String> values = null;
        if (params != null) {
            values = new LinkedHashMap<>();
            for (Map.Entry<String, ?> e : params.entrySet()) values.put(e.getKey(), String.valueOf(e.getValue()));
        }
        record("event", event, values);
    }

    public static void trackPage(Context context, String page) {
        record("page", page, null);
    }

    public static void onPageStart(Context context, String page, String[] extras) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("extras", Arrays.toString(extras));
        record("page_start", page, params);
    }

    public static void onPageEnd(Context context, String page, String[] extras) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("extras", Arrays.toString(extras));
        record("page_end", page, params);
    }

    /** A page view of the comment pages (kind page) with its parameters. */
    public static void trackPageView(Object page, String name, StatMap params) {
        record("page", name, params == null ? null : params.map());
    }

    /** A click event (kind click). */
    public static void trackClick(Context context, String event, StatMap params) {
        record("click", event, params == null ? null : params.map());
    }

    /** A custom event with its parameters. */
    public static void trackCustomEvent(Context context, String event, StatMap params) {
        record("event", event, params == null ? null : params.map());
    }
}
