// Stand-in for the SensorsData analytics SDK's auto-track helper (com.sensorsdata.analytics.android.sdk):
// the events it would send are kept in memory, in the order they happen.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SensorsDataAutoTrackHelper {
    /** One tracked event: its name and properties. */
    public static final class Event {
        public final String name;
        public final Map<String, String> properties;

        Event(String name, Map<String, String> properties) {
            this.name = name;
            this.properties = Collections.unmodifiableMap(properties);
        }
    }

    private static final List<Event> EVENTS = new ArrayList<>();

    private static synchronized void track(String name, Map<String, String> properties) {
        EVENTS.add(new Event(name, properties));
    }

    public static void trackViewOnClick(View view) {
        if (view == null) {
            return;
        }
        Map<String, String> p = new LinkedHashMap<>();
        p.put("$element_type", view.getClass().getSimpleName());
        p.put("$element_id", idName(view));
        if (view instanceof TextView) {
            p.put("$element_content", String.valueOf(((TextView) view).getText()));
        }
        if (view.getContext() != null) {
            p.put("$screen_name", view.getContext().getClass().getName());
        }
        track("$AppClick", p);
    }

    /** A radio group's choice counts as a click on the button checked. */
    public static void trackRadioGroup(android.widget.RadioGroup group, int checkedId) {
        if (group != null) {
            trackViewOnClick(group.findViewById(checkedId));
        }
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        if (dialog == null) {
            return;
        }
        Map<String, String> p = new LinkedHashMap<>();
        p.put("$element_type", "Dialog");
        p.put("$element_id", String.valueOf(which));
        track("$AppClick", p);
    }

    public static void loadUrl(WebView webView, String url) {
        if (webView == null) {
            return;
        }
        webView.loadUrl(url);
        Map<String, String> p = new LinkedHashMap<>();
        p.put("$url", url);
        track("$WebViewLoad", p);
    }

    /** A fragment that shows (resumed, un-hidden or made visible) counts as a screen view. */
    public static void trackFragmentResume(Object fragment) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("$screen_name", fragment.getClass().getName());
        track("$AppViewScreen", p);
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        if (!hidden) {
            trackFragmentResume(fragment);
        }
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser) {
            trackFragmentResume(fragment);
        }
    }

    /** The SDK marks a fragment's views for click attribution; here trackViewOnClick names the screen itself. */
    public static void onFragmentViewCreated(Object fragment, View view, android.os.Bundle savedInstanceState) {
    }

    public static void loadData(WebView webView, String data, String mimeType, String encoding) {
        if (webView == null) {
            return;
        }
        webView.loadData(data, mimeType, encoding);
        Map<String, String> p = new LinkedHashMap<>();
        p.put("$mime_type", mimeType);
        track("$WebViewLoad", p);
    }

    public static void loadDataWithBaseURL(WebView webView, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (webView == null) {
            return;
        }
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        Map<String, String> p = new LinkedHashMap<>();
        p.put("$url", baseUrl);
        track("$WebViewLoad", p);
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(view.getId());
        }
    }
}
