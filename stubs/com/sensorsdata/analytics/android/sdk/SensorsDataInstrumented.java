// Stand-in for the SensorsData analytics SDK's marker annotation (com.sensorsdata.analytics.android.sdk).
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a method whose clicks the SDK's build plugin instruments. */
@Retention(RetentionPolicy.CLASS)
public @interface SensorsDataInstrumented {
}
