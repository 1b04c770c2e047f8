package com.nio.vomuicore.feature.pricedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.nio.vomordersdk.model.ContractInfo;
import com.nio.vomordersdk.model.OrderDetailsInfo;
import com.nio.vomuicore.domain.bean.ConfigureMap;
import com.nio.vomuicore.domain.bean.InteriorMapping;
import com.nio.vomuicore.domain.bean.SubsidyBean;
import com.nio.vomuicore.domain.bean.SubsidyInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The price breakdown of a configured car: price rows, subsidies, battery rent and the contract coupon. Subsidy
 * policies are kept per key (car type and battery feature) for every model, as they are fetched.
 */
public class PriceDetailModel implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<PriceDetailModel> CREATOR = new PriceDetailModel$1();
    private static final Map<String, SubsidyInfoBean> SUBSIDY_INFOS = new HashMap<>();

    /** The model's order, when it belongs to one. */
    public static class OrderDetail {
        private final OrderDetailsInfo orderDetailsInfo;

        public OrderDetail(OrderDetailsInfo orderDetailsInfo) {
            this.orderDetailsInfo = orderDetailsInfo;
        }

        public OrderDetailsInfo getOrderDetailsInfo() {
            return orderDetailsInfo;
        }
    }

    private String carType;
    private String carPrice;
    private String selectedFeatureId;
    private String batteryRentName;
    private String batteryRentPrice;
    private String priceText;
    private int capacity;
    private boolean canEdit;
    private boolean showTip;
    private boolean showDiscount;
    private List<PriceDetailItem> list = new ArrayList<>();
    private List<String> types = new ArrayList<>();
    private Map<String, String> priceNoteMap = new HashMap<>();
    private ConfigureMap configureMap;
    private InteriorMapping interiorMapping;
    private SubsidyBean subsidy;
    private ContractInfo contractInfo;
    private OrderDetail orderDetail;

    public PriceDetailModel(String carType, String carPrice) {
        this.carType = carType;
        this.carPrice = carPrice;
    }

    PriceDetailModel(Parcel in) {
        carType = in.readString();
        carPrice = in.readString();
        selectedFeatureId = in.readString();
        batteryRentName = in.readString();
        batteryRentPrice = in.readString();
        priceText = in.readString();
        capacity = in.readInt();
        canEdit = in.readByte() != 0;
        showTip = in.readByte() != 0;
        showDiscount = in.readByte() != 0;
        in.readTypedList(list, PriceDetailItem.CREATOR);
        in.readStringList(types);
    }

    /** Keeps a fetched subsidy policy for every model of this key. */
    public static void putSubsidyInfo(String key, SubsidyInfoBean info) {
        SUBSIDY_INFOS.put(key, info);
    }

    /** The key of this model's subsidy policy: car type and battery feature ("ES6:75"). */
    public String getSubsidyKey() {
        return carType + ":" + (selectedFeatureId == null ? "" : selectedFeatureId);
    }

    public SubsidyInfoBean getSubsidyInfo(String key) {
        return SUBSIDY_INFOS.get(key);
    }

    public String getCarType() {
        return carType;
    }

    public String getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(String carPrice) {
        this.carPrice = carPrice;
    }

    public boolean canEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public List<PriceDetailItem> getPriceDetailItemList() {
        return list;
    }

    public void setList(List<PriceDetailItem> list) {
        this.list = list;
    }

    public String getCountrySubsidyPrice() {
        return subsidy == null ? null : subsidy.getCountrySubsidy();
    }

    public String getCitySubsidyPrice() {
        return subsidy == null ? null : subsidy.getCitySubsidy();
    }

    public void setSubsidy(SubsidyBean subsidy) {
        this.subsidy = subsidy;
    }

    public boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    public String getBatteryRentName() {
        return batteryRentName;
    }

    public String getBatteryRentPrice() {
        return batteryRentPrice;
    }

    public void setBatteryRent(String name, String price) {
        this.batteryRentName = name;
        this.batteryRentPrice = price;
    }

    public boolean isShowDiscount() {
        return showDiscount;
    }

    public ContractInfo getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(ContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getSelectedFeatureId() {
        return selectedFeatureId;
    }

    public void setSelectedFeatureId(String selectedFeatureId) {
        this.selectedFeatureId = selectedFeatureId;
    }

    public Map<String, String> getPriceNoteMap() {
        return priceNoteMap;
    }

    public ConfigureMap getConfigureMap() {
        return configureMap;
    }

    public void setConfigureMap(ConfigureMap configureMap) {
        this.configureMap = configureMap;
    }

    public InteriorMapping getInteriorMapping() {
        return interiorMapping;
    }

    public void setInteriorMapping(InteriorMapping interiorMapping) {
        this.interiorMapping = interiorMapping;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carType);
        dest.writeString(carPrice);
        dest.writeString(selectedFeatureId);
        dest.writeString(batteryRentName);
        dest.writeString(batteryRentPrice);
        dest.writeString(priceText);
        dest.writeInt(capacity);
        dest.writeByte((byte) (canEdit ? 1 : 0));
        dest.writeByte((byte) (showTip ? 1 : 0));
        dest.writeByte((byte) (showDiscount ? 1 : 0));
        dest.writeTypedList(list);
        dest.writeStringList(types);
    }
}
