package com.umeng.analytics;

/** Stand-in for the Umeng analytics SDK's settings (vendor SDK, not served): the flags the app's copies set. */
public class AnalyticsConfig {
    /** Clear the event white list's MD5 data on the next start. */
    public static boolean CLEAR_EKV_WL = false;
}
