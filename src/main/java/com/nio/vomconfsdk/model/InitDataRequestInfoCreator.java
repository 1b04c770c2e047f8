package com.nio.vomconfsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds InitDataRequestInfo from a Parcel and allocates arrays for its CREATOR.
 */
final class InitDataRequestInfoCreator implements Parcelable.Creator<InitDataRequestInfo> {
    InitDataRequestInfoCreator() {
    }

    @Override
    public InitDataRequestInfo createFromParcel(Parcel in) {
        return new InitDataRequestInfo(in);
    }

    @Override
    public InitDataRequestInfo[] newArray(int size) {
        return new InitDataRequestInfo[size];
    }
}
