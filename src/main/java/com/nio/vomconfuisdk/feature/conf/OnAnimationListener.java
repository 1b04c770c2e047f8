package com.nio.vomconfuisdk.feature.conf;

public interface OnAnimationListener {
    void onAnimationDone();
}
