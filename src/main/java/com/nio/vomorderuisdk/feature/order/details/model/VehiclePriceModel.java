/*
 * Holds a vehicle price breakdown as preformatted strings and carries it across Android Parcels.
 * Most optional amounts are paired with a boolean display flag. Alongside them it keeps the order
 * details, coupon, power task, price item list and service options. Setters only store values and
 * no flag is tied to its amount, so callers set both. writeToParcel and the Parcel constructor
 * must keep the same field order, or a round trip corrupts the object.
 */
package com.nio.vomorderuisdk.feature.order.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.nio.vomordersdk.model.OptionInfo;
import com.nio.vomordersdk.model.OrderDetailsInfo;
import com.nio.vomorderuisdk.feature.order.creat.view.bean.PriceItemBean;
import com.nio.vomuicore.domain.bean.CouponBean;
import com.nio.vomuicore.domain.bean.PowerTask;

import java.util.ArrayList;
import java.util.List;

public class VehiclePriceModel implements Parcelable {
    /**
     * Defaults to true while every other flag starts false; it is the first value in the parcel
     * layout.
     */
    private boolean isAllShow = true;
    /**
     * String fields start empty rather than null, so a freshly built model parcels empty strings;
     * a null passed to a setter is written and read back as null.
     */
    private String city = "";
    private String cityId = "";
    private String basePrice = "";
    private boolean displayPowerPrice;
    private String powerPrice = "";
    private boolean displayOptionPrice;
    private String optionPrice = "";
    private boolean displayCountrySubsidy;
    private String countrySubsidy = "";
    /**
     * Paired with citySbusidy; like the other display flags it starts false and does not depend on
     * whether the amount string is empty.
     */
    private boolean displayCitySbusidy;
    private String citySbusidy = "";
    private boolean displayDiscountAmount;
    private String discountAmount = "";
    private String totalPrice = "";
    private String subsidyInfo = "";
    private String totalPriceInfo = "";
    private String citySubsidyInfo = "";
    private boolean showSubsidyThree;
    private String landSubsidyInfo = "";

    private OrderDetailsInfo orderDetailsInfo;
    private CouponBean couponBean;
    private PowerTask powerTask;
    /**
     * Starts null, unlike servers; writeTypedList writes a null list as a -1 length and
     * createTypedArrayList turns that back into null, so null survives a round trip.
     */
    private List<PriceItemBean> priceList;
    /**
     * Starts as an empty list, so getServers on a new model returns null only after
     * setServers(null) or after reading a parcel where the list was null.
     */
    private List<OptionInfo> servers = new ArrayList<>();

    public VehiclePriceModel() {
    }

    public boolean isDisplayCountrySubsidy() {
        return displayCountrySubsidy;
    }

    public void setCountrySubsidy(String countrySubsidy) {
        this.countrySubsidy = countrySubsidy;
    }

    public String getCountrySubsidy() {
        return countrySubsidy;
    }

    public void setDisplayCountrySubsidy(boolean displayCountrySubsidy) {
        this.displayCountrySubsidy = displayCountrySubsidy;
    }

    public String getCitySbusidy() {
        return citySbusidy;
    }

    public void setCitySbusidy(String citySbusidy) {
        this.citySbusidy = citySbusidy;
    }

    public boolean isDisplayCitySbusidy() {
        return displayCitySbusidy;
    }

    public void setDisplayCitySbusidy(boolean displayCitySbusidy) {
        this.displayCitySbusidy = displayCitySbusidy;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public String getPowerPrice() {
        return powerPrice;
    }

    public void setPowerPrice(String powerPrice) {
        this.powerPrice = powerPrice;
    }

    public boolean isDisplayPowerPrice() {
        return displayPowerPrice;
    }

    public void setDisplayPowerPrice(boolean displayPowerPrice) {
        this.displayPowerPrice = displayPowerPrice;
    }

    public String getOptionPrice() {
        return optionPrice;
    }

    public void setOptionPrice(String optionPrice) {
        this.optionPrice = optionPrice;
    }

    public boolean isDisplayOptionPrice() {
        return displayOptionPrice;
    }

    public void setDisplayOptionPrice(boolean displayOptionPrice) {
        this.displayOptionPrice = displayOptionPrice;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public boolean isDisplayDiscountAmount() {
        return displayDiscountAmount;
    }

    public void setDisplayDiscountAmount(boolean displayDiscountAmount) {
        this.displayDiscountAmount = displayDiscountAmount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSubsidyInfo() {
        return subsidyInfo;
    }

    public void setSubsidyInfo(String subsidyInfo) {
        this.subsidyInfo = subsidyInfo;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public CouponBean getCouponBean() {
        return couponBean;
    }

    public void setCouponBean(CouponBean couponBean) {
        this.couponBean = couponBean;
    }

    public String getTotalPriceInfo() {
        return totalPriceInfo;
    }

    public void setTotalPriceInfo(String totalPriceInfo) {
        this.totalPriceInfo = totalPriceInfo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCitySubsidyInfo() {
        return citySubsidyInfo;
    }

    public void setCitySubsidyInfo(String citySubsidyInfo) {
        this.citySubsidyInfo = citySubsidyInfo;
    }

    public boolean isShowSubsidyThree() {
        return showSubsidyThree;
    }

    public void setShowSubsidyThree(boolean showSubsidyThree) {
        this.showSubsidyThree = showSubsidyThree;
    }

    public String getLandSubsidyInfo() {
        return landSubsidyInfo;
    }

    public void setLandSubsidyInfo(String landSubsidyInfo) {
        this.landSubsidyInfo = landSubsidyInfo;
    }

    public PowerTask getPowerTask() {
        return powerTask;
    }

    public void setPowerTask(PowerTask powerTask) {
        this.powerTask = powerTask;
    }

    public boolean isAllShow() {
        return isAllShow;
    }

    /**
     * Returns the stored reference, which is null until setPriceList is called or a parcel
     * supplies a list.
     */
    public List<PriceItemBean> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceItemBean> priceList) {
        this.priceList = priceList;
    }

    public void setAllShow(boolean allShow) {
        isAllShow = allShow;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this model.
     */
    public List<OptionInfo> getServers() {
        return servers;
    }

    public void setServers(List<OptionInfo> servers) {
        this.servers = servers;
    }

    public void setOrderDetailsInfo(OrderDetailsInfo orderDetailsInfo) {
        this.orderDetailsInfo = orderDetailsInfo;
    }

    public OrderDetailsInfo getOrderDetailsInfo() {
        return orderDetailsInfo;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and each boolean comes back
     * from a single byte where any nonzero value means true. Adding, moving or removing a field on
     * one side only shifts every later read and corrupts the object.
     */
    protected VehiclePriceModel(Parcel in) {
        isAllShow = in.readByte() != 0;
        city = in.readString();
        cityId = in.readString();
        basePrice = in.readString();
        displayPowerPrice = in.readByte() != 0;
        powerPrice = in.readString();
        displayOptionPrice = in.readByte() != 0;
        optionPrice = in.readString();
        displayCountrySubsidy = in.readByte() != 0;
        countrySubsidy = in.readString();
        displayCitySbusidy = in.readByte() != 0;
        citySbusidy = in.readString();
        displayDiscountAmount = in.readByte() != 0;
        discountAmount = in.readString();
        totalPrice = in.readString();
        subsidyInfo = in.readString();
        totalPriceInfo = in.readString();
        citySubsidyInfo = in.readString();
        showSubsidyThree = in.readByte() != 0;
        landSubsidyInfo = in.readString();
        // Each nested parcelable is loaded with its own class's loader so its CREATOR can be
        // found; a null written by writeParcelable reads back as null.
        orderDetailsInfo = in.readParcelable(OrderDetailsInfo.class.getClassLoader());
        couponBean = in.readParcelable(CouponBean.class.getClassLoader());
        powerTask = in.readParcelable(PowerTask.class.getClassLoader());
        // Lists are rebuilt as new ArrayLists through the element CREATORs, replacing the field
        // defaults, so servers ends up null here if it was null when written.
        priceList = in.createTypedArrayList(PriceItemBean.CREATOR);
        servers = in.createTypedArrayList(OptionInfo.CREATOR);
    }

    /**
     * Required by the Parcelable contract: the framework calls createFromParcel to rebuild a model
     * and newArray for typed arrays, whose slots start null.
     */
    public static final Creator<VehiclePriceModel> CREATOR = new Creator<VehiclePriceModel>() {
        @Override
        public VehiclePriceModel createFromParcel(Parcel in) {
            return new VehiclePriceModel(in);
        }

        @Override
        public VehiclePriceModel[] newArray(int size) {
            return new VehiclePriceModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean takes one byte, 1 for true and 0 for false; for example isAllShow true
        // writes 1, and the constructor reads that back as true.
        dest.writeByte((byte) (isAllShow ? 1 : 0));
        dest.writeString(city);
        dest.writeString(cityId);
        dest.writeString(basePrice);
        dest.writeByte((byte) (displayPowerPrice ? 1 : 0));
        dest.writeString(powerPrice);
        dest.writeByte((byte) (displayOptionPrice ? 1 : 0));
        dest.writeString(optionPrice);
        dest.writeByte((byte) (displayCountrySubsidy ? 1 : 0));
        dest.writeString(countrySubsidy);
        dest.writeByte((byte) (displayCitySbusidy ? 1 : 0));
        dest.writeString(citySbusidy);
        dest.writeByte((byte) (displayDiscountAmount ? 1 : 0));
        dest.writeString(discountAmount);
        dest.writeString(totalPrice);
        dest.writeString(subsidyInfo);
        dest.writeString(totalPriceInfo);
        dest.writeString(citySubsidyInfo);
        dest.writeByte((byte) (showSubsidyThree ? 1 : 0));
        dest.writeString(landSubsidyInfo);
        // flags are passed on to nested parcelables so they are written under the same conditions
        // as this model.
        dest.writeParcelable(orderDetailsInfo, flags);
        dest.writeParcelable(couponBean, flags);
        dest.writeParcelable(powerTask, flags);
        dest.writeTypedList(priceList);
        dest.writeTypedList(servers);
    }
}
