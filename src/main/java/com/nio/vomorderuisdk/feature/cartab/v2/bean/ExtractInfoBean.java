/*
 * Carries a date and an address as two strings that can cross an Android Parcel. writeToParcel
 * writes date, then address, and the protected Parcel constructor reads them back in that same
 * order. Either string may be null and still make the trip.
 */
package com.nio.vomorderuisdk.feature.cartab.v2.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtractInfoBean implements Parcelable {
    public static final Parcelable.Creator<ExtractInfoBean> CREATOR = new ExtractInfoBeanCreator();

    private String date;
    private String address;

    public ExtractInfoBean() {
    }

    protected ExtractInfoBean(Parcel in) {
        date = in.readString();
        address = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(address);
    }
}
