/*
 * Rebuilds InitData objects from a Parcel through InitData's Parcel constructor and allocates
 * InitData arrays for the Parcelable framework.
 */
package com.nio.vomconfsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

final class InitDataCreator implements Parcelable.Creator<InitData> {
    InitDataCreator() {
    }

    @Override
    public InitData createFromParcel(Parcel in) {
        return new InitData(in);
    }

    @Override
    public InitData[] newArray(int size) {
        return new InitData[size];
    }
}
