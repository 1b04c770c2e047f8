package cn.com.evsano.liteav.common.statistics;

import android.content.Context;

import java.util.Map;

import timber.log.Timber;

/** The short-video screens' statistics events. */
public final class LiteavAnalytics {
    private LiteavAnalytics() {
    }

    public static void track(Context context, String event) {
        Timber.tag("liteav_analytics").d(event);
    }

    public static void track(Context context, String event, Map<String, Object> params) {
        Timber.tag("liteav_analytics").d("%s %s", event, params);
    }
}
