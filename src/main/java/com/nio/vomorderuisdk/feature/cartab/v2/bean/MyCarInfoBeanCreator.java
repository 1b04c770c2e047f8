package com.nio.vomorderuisdk.feature.cartab.v2.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MyCarInfoBeanCreator implements Parcelable.Creator<MyCarInfoBean> {
    @Override
    public MyCarInfoBean createFromParcel(Parcel source) {
        return new MyCarInfoBean(source);
    }

    @Override
    public MyCarInfoBean[] newArray(int size) {
        return new MyCarInfoBean[size];
    }
}
