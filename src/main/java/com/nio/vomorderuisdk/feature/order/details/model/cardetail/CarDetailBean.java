package com.nio.vomorderuisdk.feature.order.details.model.cardetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/** A car order's detail; it travels between screens as its JSON. */
public class CarDetailBean implements Parcelable {
    public static final Parcelable.Creator<CarDetailBean> CREATOR = new CarDetailBeanCreator();

    private BaseInfoBean baseInfo;
    private DeliverInfoBean deliverInfo;
    private VehicleInfoBean vehicleInfo;
    private ActualLoanInfoBean actualLoanInfo;
    private CarCommonInfoBean billingInfo;
    private BillingInfoBean billInfo;
    private PriceInfoBean priceInfo;
    private RegistrationCityBean registrationCity;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public DeliverInfoBean getDeliverInfo() {
        return deliverInfo;
    }

    public VehicleInfoBean getVehicleInfo() {
        return vehicleInfo;
    }

    public ActualLoanInfoBean getActualLoanInfo() {
        return actualLoanInfo;
    }

    public CarCommonInfoBean getBillingInfo() {
        return billingInfo;
    }

    public BillingInfoBean getBillInfo() {
        return billInfo;
    }

    public PriceInfoBean getPriceInfo() {
        return priceInfo;
    }

    public RegistrationCityBean getRegistrationCity() {
        return registrationCity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    static final class CarDetailBeanCreator implements Parcelable.Creator<CarDetailBean> {
        @Override
        public CarDetailBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), CarDetailBean.class);
        }

        @Override
        public CarDetailBean[] newArray(int size) {
            return new CarDetailBean[size];
        }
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
