package com.nio.vomconfsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ConfigOption from a Parcel and allocates arrays for its CREATOR.
 */
final class ConfigOptionCreator implements Parcelable.Creator<ConfigOption> {
    ConfigOptionCreator() {
    }

    @Override
    public ConfigOption createFromParcel(Parcel in) {
        return new ConfigOption(in);
    }

    @Override
    public ConfigOption[] newArray(int size) {
        return new ConfigOption[size];
    }
}
