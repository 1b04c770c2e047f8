/*
 * Rebuilds the InspectionInfoBean objects nested in MyCarInfoBean.DeliverInfoBean by passing the
 * Parcel to the bean's protected constructor, which reads date, then address. newArray allocates
 * arrays of nulls.
 */
package com.nio.vomorderuisdk.feature.cartab.v2.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class InspectionInfoBeanCreator implements Parcelable.Creator<MyCarInfoBean.DeliverInfoBean.InspectionInfoBean> {

    @Override
    public MyCarInfoBean.DeliverInfoBean.InspectionInfoBean createFromParcel(Parcel source) {
        return new MyCarInfoBean.DeliverInfoBean.InspectionInfoBean(source);
    }

    @Override
    public MyCarInfoBean.DeliverInfoBean.InspectionInfoBean[] newArray(int size) {
        return new MyCarInfoBean.DeliverInfoBean.InspectionInfoBean[size];
    }
}
