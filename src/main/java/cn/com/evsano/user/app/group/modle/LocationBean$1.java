/*
 * Parcelable creator for LocationBean: createFromParcel hands the Parcel to LocationBean's Parcel
 * constructor, and newArray allocates an array of nulls.
 */
package cn.com.evsano.user.app.group.modle;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationBean$1 implements Parcelable.Creator<LocationBean> {
    LocationBean$1() {
    }

    @Override // android.os.Parcelable.Creator
    public LocationBean createFromParcel(Parcel parcel) {
        return new LocationBean(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public LocationBean[] newArray(int size) {
        return new LocationBean[size];
    }
}
