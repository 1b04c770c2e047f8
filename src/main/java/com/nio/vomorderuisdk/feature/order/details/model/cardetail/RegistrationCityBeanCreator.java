/*
 * Package-private Parcelable creator for CarDetailBean.RegistrationCityBean; createFromParcel
 * hands the Parcel to that class's Parcel constructor, and newArray returns an array of nulls.
 */
package com.nio.vomorderuisdk.feature.order.details.model.cardetail;

import android.os.Parcel;
import android.os.Parcelable;

final class RegistrationCityBeanCreator implements Parcelable.Creator<CarDetailBean.RegistrationCityBean> {
    @Override
    public CarDetailBean.RegistrationCityBean createFromParcel(Parcel source) {
        return new CarDetailBean.RegistrationCityBean(source);
    }

    @Override
    public CarDetailBean.RegistrationCityBean[] newArray(int size) {
        return new CarDetailBean.RegistrationCityBean[size];
    }
}
