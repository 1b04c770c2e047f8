package com.sensorsdata.analytics.android.sdk;

/** Stand-in for the SensorsData analytics SDK: marks a fragment whose page views are tracked. */
public interface SensorsDataTrackFragmentAppViewScreenUrl {
}
