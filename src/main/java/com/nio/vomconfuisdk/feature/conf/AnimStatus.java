package com.nio.vomconfuisdk.feature.conf;

/** Whether a configurator page's items are animated in (shown) or out. */
public enum AnimStatus {
    IN, OUT
}
