package com.nio.vomconfsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ModifyOptionRequestInfo from a Parcel and allocates arrays for its CREATOR.
 */
final class ModifyOptionRequestInfoCreator implements Parcelable.Creator<ModifyOptionRequestInfo> {
    ModifyOptionRequestInfoCreator() {
    }

    @Override
    public ModifyOptionRequestInfo createFromParcel(Parcel in) {
        return new ModifyOptionRequestInfo(in);
    }

    @Override
    public ModifyOptionRequestInfo[] newArray(int size) {
        return new ModifyOptionRequestInfo[size];
    }
}
