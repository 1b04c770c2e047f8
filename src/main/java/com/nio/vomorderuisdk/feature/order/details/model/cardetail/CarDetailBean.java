package com.nio.vomorderuisdk.feature.order.details.model.cardetail;

import android.os.Parcel;
import android.os.Parcelable;

/** A car order's detail. */
public class CarDetailBean {
    private RegistrationCityBean registrationCity;

    public RegistrationCityBean getRegistrationCity() {
        return registrationCity;
    }

    public static class RegistrationCityBean implements Parcelable {
        public static final Parcelable.Creator<RegistrationCityBean> CREATOR = new RegistrationCityBeanCreator();
        private String cityId;
        private String cityName;

        public RegistrationCityBean() {
        }

        protected RegistrationCityBean(Parcel in) {
            cityId = in.readString();
            cityName = in.readString();
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cityId);
            dest.writeString(cityName);
        }
    }
}
