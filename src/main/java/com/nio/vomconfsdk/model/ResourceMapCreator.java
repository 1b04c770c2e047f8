/*
 * Recreates ResourceMap objects from a Parcel via ResourceMap's Parcel constructor and allocates
 * ResourceMap arrays when Android requests them.
 */
package com.nio.vomconfsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ResourceMapCreator implements Parcelable.Creator<ResourceMap> {
    ResourceMapCreator() {
    }

    @Override
    public ResourceMap createFromParcel(Parcel in) {
        return new ResourceMap(in);
    }

    @Override
    public ResourceMap[] newArray(int size) {
        return new ResourceMap[size];
    }
}
