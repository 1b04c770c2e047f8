/*
 * Rebuilds MyCarInfoBean.DefaultLoanInfoBean objects for the Android Parcel machinery.
 * createFromParcel passes the Parcel to the bean's protected constructor, and newArray allocates
 * arrays of nulls.
 */
package com.nio.vomorderuisdk.feature.cartab.v2.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DefaultLoanInfoBeanCreator implements Parcelable.Creator<MyCarInfoBean.DefaultLoanInfoBean> {

    @Override
    public MyCarInfoBean.DefaultLoanInfoBean createFromParcel(Parcel source) {
        return new MyCarInfoBean.DefaultLoanInfoBean(source);
    }

    @Override
    public MyCarInfoBean.DefaultLoanInfoBean[] newArray(int size) {
        return new MyCarInfoBean.DefaultLoanInfoBean[size];
    }
}
