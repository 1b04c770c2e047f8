package com.nio.vomorderuisdk.feature.cartab.v2.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class RegistrationCompanyBeanCreator implements Parcelable.Creator<MyCarInfoBean.RegistrationCompanyBean> {
    @Override
    public MyCarInfoBean.RegistrationCompanyBean createFromParcel(Parcel source) {
        return new MyCarInfoBean.RegistrationCompanyBean(source);
    }

    @Override
    public MyCarInfoBean.RegistrationCompanyBean[] newArray(int size) {
        return new MyCarInfoBean.RegistrationCompanyBean[size];
    }
}
