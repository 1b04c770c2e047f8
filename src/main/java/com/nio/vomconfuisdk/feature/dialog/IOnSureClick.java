package com.nio.vomconfuisdk.feature.dialog;

/** Told, when a configurator dialog is confirmed, whether the selection changed. */
public interface IOnSureClick {
    void onSureClick(boolean changed);
}
