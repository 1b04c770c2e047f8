package com.nio.vomorderuisdk.feature.cartab.v2.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ExtractInfoBeanCreator implements Parcelable.Creator<ExtractInfoBean> {
    @Override
    public ExtractInfoBean createFromParcel(Parcel source) {
        return new ExtractInfoBean(source);
    }

    @Override
    public ExtractInfoBean[] newArray(int size) {
        return new ExtractInfoBean[size];
    }
}
