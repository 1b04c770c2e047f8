package cn.com.valrenia.mall.utils;

import cn.com.valrenia.mall.MallApp;

import com.nio.statistics.NioStats;
import com.nio.statistics.StatMap;

import java.util.Map;

/** The shop's tracking: events and page starts/ends go to the statistics SDK. */
public final class TrackUtils {
    public static void trackEvent(String event, Map<String, String> params) {
        NioStats.trackEvent(MallApp.getContext(), event, toStatMap(params));
    }

    public static void trackPageStart(String page, Map<String, String> params) {
        NioStats.trackEvent(MallApp.getContext(), page + "_start", toStatMap(params));
    }

    public static void trackPageEnd(String page, Map<String, String> params) {
        NioStats.trackEvent(MallApp.getContext(), page + "_end", toStatMap(params));
    }

    private static StatMap toStatMap(Map<String, String> params) {
        StatMap map = new StatMap();
        for (Map.Entry<String, String> e : params.entrySet()) {
            map.put(e.getKey(), e.getValue());
        }
        return map;
    }
}
