/*
 * Models one car order's tab data as a tree of Parcelable beans, so the whole tree can be
 * flattened into an Android Parcel and rebuilt. The outer bean writes each nested bean with
 * writeParcelable, which records the bean's class name before its fields. On reading,
 * readParcelable uses the nested class's loader to find that class's CREATOR, which calls the
 * protected Parcel constructor. Each writeToParcel and its matching constructor must handle the
 * same fields in the same order, because the Parcel holds no field names. Nested beans, strings
 * and the action list may be null, and the two int codes default to 0.
 */
package com.nio.vomorderuisdk.feature.cartab.v2.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyCarInfoBean implements Parcelable {
    /**
     * Parcel finds the creator under this exact public static name when it reads a MyCarInfoBean
     * back, so renaming the field breaks unparceling.
     */
    public static final Parcelable.Creator<MyCarInfoBean> CREATOR = new MyCarInfoBeanCreator();

    private BaseInfoBean baseInfo;
    private DeliverInfoBean deliverInfo;
    private DefaultLoanInfoBean defaultLoanInfo;
    private ActualLoanInfoBean actualLoanInfo;
    private VehicleInfoBean vehicleInfo;
    /**
     * Stored as a bare int code and written between vehicleInfo and orderPerson. An instance made
     * with the no-arg constructor keeps 0 until setOrderPersonType is called.
     */
    private int orderPersonType;
    private OrderPersonBean orderPerson;
    /**
     * Another bare int code, written right after orderPerson. The reader takes it from that same
     * slot, so moving either call shifts every later field.
     */
    private int registrationType;
    private RegistrationPersonBean registrationPerson;
    private RegistrationCompanyBean registrationCompany;
    private RegistrationCityBean registrationCity;
    /**
     * May be null. writeTypedList then writes only a -1 count and createTypedArrayList returns
     * null, so readers should not assume an empty list.
     */
    private List<ActionsBean> actions;

    /**
     * Leaves every nested bean and the list null and both int codes at 0. Callers fill them
     * through the setters before the bean is written to a Parcel.
     */
    public MyCarInfoBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: five nested beans,
     * orderPersonType, orderPerson, registrationType, three registration beans, then the action
     * list. A new field must go at the same position in both places, or every read after it takes
     * bytes meant for another field.
     */
    protected MyCarInfoBean(Parcel in) {
        // Each nested bean's own class loader is passed so readParcelable can resolve the class
        // name that writeParcelable stored and reach that class's CREATOR. A field that was null
        // when written reads back as null.
        baseInfo = in.readParcelable(BaseInfoBean.class.getClassLoader());
        deliverInfo = in.readParcelable(DeliverInfoBean.class.getClassLoader());
        defaultLoanInfo = in.readParcelable(DefaultLoanInfoBean.class.getClassLoader());
        actualLoanInfo = in.readParcelable(ActualLoanInfoBean.class.getClassLoader());
        vehicleInfo = in.readParcelable(VehicleInfoBean.class.getClassLoader());
        orderPersonType = in.readInt();
        orderPerson = in.readParcelable(OrderPersonBean.class.getClassLoader());
        registrationType = in.readInt();
        registrationPerson = in.readParcelable(RegistrationPersonBean.class.getClassLoader());
        registrationCompany = in.readParcelable(RegistrationCompanyBean.class.getClassLoader());
        registrationCity = in.readParcelable(RegistrationCityBean.class.getClassLoader());
        // Uses ActionsBean.CREATOR directly because writeTypedList stores no class names, just a
        // count and then each element. For example, two actions give a count of 2, and the creator
        // runs twice, each time reading title, then link.
        actions = in.createTypedArrayList(ActionsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<ActionsBean> getActions() {
        return actions;
    }

    public ActualLoanInfoBean getActualLoanInfo() {
        return actualLoanInfo;
    }

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public DefaultLoanInfoBean getDefaultLoanInfo() {
        return defaultLoanInfo;
    }

    public DeliverInfoBean getDeliverInfo() {
        return deliverInfo;
    }

    public OrderPersonBean getOrderPerson() {
        return orderPerson;
    }

    public int getOrderPersonType() {
        return orderPersonType;
    }

    public RegistrationCityBean getRegistrationCity() {
        return registrationCity;
    }

    public RegistrationCompanyBean getRegistrationCompany() {
        return registrationCompany;
    }

    public RegistrationPersonBean getRegistrationPerson() {
        return registrationPerson;
    }

    public int getRegistrationType() {
        return registrationType;
    }

    public VehicleInfoBean getVehicleInfo() {
        return vehicleInfo;
    }

    /**
     * Keeps the given list reference rather than a copy, so later changes to that list change what
     * writeToParcel writes.
     */
    public void setActions(List<ActionsBean> actions) {
        this.actions = actions;
    }

    public void setActualLoanInfo(ActualLoanInfoBean actualLoanInfo) {
        this.actualLoanInfo = actualLoanInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfoBean) {
        this.baseInfo = baseInfoBean;
    }

    public void setDefaultLoanInfo(DefaultLoanInfoBean defaultLoanInfo) {
        this.defaultLoanInfo = defaultLoanInfo;
    }

    public void setDeliverInfo(DeliverInfoBean deliverInfoBean) {
        this.deliverInfo = deliverInfoBean;
    }

    public void setOrderPerson(OrderPersonBean orderPerson) {
        this.orderPerson = orderPerson;
    }

    public void setOrderPersonType(int orderPersonType) {
        this.orderPersonType = orderPersonType;
    }

    public void setRegistrationCity(RegistrationCityBean registrationCity) {
        this.registrationCity = registrationCity;
    }

    public void setRegistrationCompany(RegistrationCompanyBean registrationCompany) {
        this.registrationCompany = registrationCompany;
    }

    public void setRegistrationPerson(RegistrationPersonBean registrationPerson) {
        this.registrationPerson = registrationPerson;
    }

    public void setRegistrationType(int registrationType) {
        this.registrationType = registrationType;
    }

    public void setVehicleInfo(VehicleInfoBean vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    /**
     * Writes in the order the Parcel constructor reads. flags is passed down to each nested
     * writeParcelable, so nested beans see the same write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null and writes a null marker instead of a class name, so an
        // unset baseInfo round-trips as null rather than failing.
        dest.writeParcelable(baseInfo, flags);
        dest.writeParcelable(deliverInfo, flags);
        dest.writeParcelable(defaultLoanInfo, flags);
        dest.writeParcelable(actualLoanInfo, flags);
        dest.writeParcelable(vehicleInfo, flags);
        // Ints are written raw with no null marker, so this slot always takes four bytes, whatever
        // the value.
        dest.writeInt(orderPersonType);
        dest.writeParcelable(orderPerson, flags);
        dest.writeInt(registrationType);
        dest.writeParcelable(registrationPerson, flags);
        dest.writeParcelable(registrationCompany, flags);
        dest.writeParcelable(registrationCity, flags);
        // The list's length goes first so createTypedArrayList knows how many elements to read.
        // Then each ActionsBean goes through its own writeToParcel as title, then link.
        dest.writeTypedList(actions);
    }

    /**
     * Holds a company registrant's name, credit id, province, city and district ids and names,
     * address, post code, person name and telephone as twelve strings, read and written in one
     * fixed order.
     */
    public static class RegistrationCompanyBean implements Parcelable {
        public static final Parcelable.Creator<RegistrationCompanyBean> CREATOR = new RegistrationCompanyBeanCreator();


        /**
         * The sequence here, companyName first and telephone last, must match writeToParcel; it
         * does not follow the field declarations below.
         */
        protected RegistrationCompanyBean(Parcel in) {
            companyName = in.readString();
            socialCreditId = in.readString();
            provinceId = in.readString();
            provinceName = in.readString();
            cityId = in.readString();
            cityName = in.readString();
            districtId = in.readString();
            districtName = in.readString();
            address = in.readString();
            postCode = in.readString();
            name = in.readString();
            telephone = in.readString();
        }

        /**
         * All twelve strings start null, and callers fill them through the setters.
         */
        public RegistrationCompanyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(companyName);
            dest.writeString(socialCreditId);
            dest.writeString(provinceId);
            dest.writeString(provinceName);
            dest.writeString(cityId);
            dest.writeString(cityName);
            dest.writeString(districtId);
            dest.writeString(districtName);
            dest.writeString(address);
            dest.writeString(postCode);
            dest.writeString(name);
            dest.writeString(telephone);
        }

        /**
         * The order of these declarations has no effect on the Parcel layout; only the order of
         * the read and write calls above matters.
         */
        private String companyName;
        private String socialCreditId;
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String districtId;
        private String districtName;
        private String address;
        private String postCode;
        private String name;
        private String telephone;


        public String getAddress() {
            return address;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getName() {
            return name;
        }

        public String getPostCode() {
            return postCode;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getSocialCreditId() {
            return socialCreditId;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setSocialCreditId(String socialCreditId) {
            this.socialCreditId = socialCreditId;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }


    /**
     * Holds the order's headline data. It has no setters, so an instance made with the no-arg
     * constructor keeps null strings and showCutdown false.
     */
    public static class BaseInfoBean implements Parcelable {
        /**
         * Anonymous creator: createFromParcel delegates to the protected Parcel constructor, and
         * newArray returns an array of nulls for Parcel's array reads.
         */
        public static final Parcelable.Creator<BaseInfoBean> CREATOR = new Parcelable.Creator<BaseInfoBean>() {
            public BaseInfoBean createFromParcel(Parcel in) { return new BaseInfoBean(in); }
            public BaseInfoBean[] newArray(int size) { return new BaseInfoBean[size]; }
        };
        private String orderNo;
        private String orderStatus;
        private String orderType;
        private String title;
        private String orderImage;
        private String loanDetailPageUrl;
        private boolean showCutdown;

        public BaseInfoBean() {
        }

        protected BaseInfoBean(Parcel in) {
            orderNo = in.readString();
            orderStatus = in.readString();
            orderType = in.readString();
            title = in.readString();
            orderImage = in.readString();
            loanDetailPageUrl = in.readString();
            // The boolean is stored as one byte. Any non-zero byte reads as true, and
            // writeToParcel writes only 1 or 0, so true goes in as 1 and comes back true.
            showCutdown = in.readByte() != 0;
        }

        public String getOrderNo() { return orderNo; }
        public String getOrderStatus() { return orderStatus; }
        public String getOrderType() { return orderType; }
        public String getTitle() { return title; }
        public String getOrderImage() { return orderImage; }
        public String getLoanDetailPageUrl() { return loanDetailPageUrl; }
        public boolean isShowCutdown() { return showCutdown; }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(orderNo);
            dest.writeString(orderStatus);
            dest.writeString(orderType);
            dest.writeString(title);
            dest.writeString(orderImage);
            dest.writeString(loanDetailPageUrl);
            dest.writeByte((byte) (showCutdown ? 1 : 0));
        }
    }

    /**
     * Groups an int extractType, a navigation address and two nested beans, ExtractInfoBean and
     * InspectionInfoBean, each of which carries a date and an address.
     */
    public static class DeliverInfoBean implements Parcelable {
        public static final Parcelable.Creator<DeliverInfoBean> CREATOR = new Parcelable.Creator<DeliverInfoBean>() {
            public DeliverInfoBean createFromParcel(Parcel in) { return new DeliverInfoBean(in); }
            public DeliverInfoBean[] newArray(int size) { return new DeliverInfoBean[size]; }
        };
        private int extractType;
        private String navigationAddress;
        private ExtractInfoBean extractInfo;
        private InspectionInfoBean inspectionInfo;

        public DeliverInfoBean() {
        }

        /**
         * Reads extractType first, then the string, then the two nested beans through their own
         * class loaders. Either nested bean comes back null if it was null when written.
         */
        protected DeliverInfoBean(Parcel in) {
            extractType = in.readInt();
            navigationAddress = in.readString();
            extractInfo = in.readParcelable(ExtractInfoBean.class.getClassLoader());
            inspectionInfo = in.readParcelable(InspectionInfoBean.class.getClassLoader());
        }

        public int getExtractType() { return extractType; }
        public String getNavigationAddress() { return navigationAddress; }
        public ExtractInfoBean getExtractInfo() { return extractInfo; }
        public InspectionInfoBean getInspectionInfo() { return inspectionInfo; }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(extractType);
            dest.writeString(navigationAddress);
            dest.writeParcelable(extractInfo, flags);
            dest.writeParcelable(inspectionInfo, flags);
        }

        /** The car's inspection: when and where. */
        public static class InspectionInfoBean implements Parcelable {
            /**
             * Uses a separate top-level creator class, InspectionInfoBeanCreator, which calls the
             * protected constructor below. It can reach that constructor because both classes sit
             * in the same package.
             */
            public static final Parcelable.Creator<InspectionInfoBean> CREATOR = new InspectionInfoBeanCreator();
            private String date;
            private String address;

            public InspectionInfoBean() {
            }

            /**
             * Reads date, then address, matching writeToParcel; ExtractInfoBean uses the same
             * two-string layout.
             */
            protected InspectionInfoBean(Parcel in) {
                date = in.readString();
                address = in.readString();
            }

            @Override
            public int describeContents() { return 0; }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(date);
                dest.writeString(address);
            }
        }
    }

    /** The loan offered by default; the app shows the actual one. */
    public static class DefaultLoanInfoBean implements Parcelable {
        /**
         * Like InspectionInfoBean, gets its creator from the package-private top-level class
         * DefaultLoanInfoBeanCreator, which relies on this protected constructor being visible
         * within the package.
         */
        public static final Parcelable.Creator<DefaultLoanInfoBean> CREATOR = new DefaultLoanInfoBeanCreator();
        private String title;

        public DefaultLoanInfoBean() {
        }

        /**
         * The whole Parcel form is one string, title, which may be null.
         */
        protected DefaultLoanInfoBean(Parcel in) {
            title = in.readString();
        }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
        }
    }

    /**
     * Holds four display strings and the loan person's details. subTitleColor is kept as a string
     * and is not parsed here.
     */
    public static class ActualLoanInfoBean implements Parcelable {
        public static final Parcelable.Creator<ActualLoanInfoBean> CREATOR = new Parcelable.Creator<ActualLoanInfoBean>() {
            public ActualLoanInfoBean createFromParcel(Parcel in) { return new ActualLoanInfoBean(in); }
            public ActualLoanInfoBean[] newArray(int size) { return new ActualLoanInfoBean[size]; }
        };
        private String title;
        private String content;
        private String subTitle;
        private String subTitleColor;
        private LoanPersonInfoBean loanPersonInfo;

        public ActualLoanInfoBean() {
        }

        protected ActualLoanInfoBean(Parcel in) {
            title = in.readString();
            content = in.readString();
            subTitle = in.readString();
            subTitleColor = in.readString();
            // Read last, after the four strings, to match the final writeParcelable in
            // writeToParcel. It comes back null if no person was set.
            loanPersonInfo = in.readParcelable(LoanPersonInfoBean.class.getClassLoader());
        }

        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getSubTitle() { return subTitle; }
        public String getSubTitleColor() { return subTitleColor; }
        public LoanPersonInfoBean getLoanPersonInfo() { return loanPersonInfo; }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(subTitle);
            dest.writeString(subTitleColor);
            dest.writeParcelable(loanPersonInfo, flags);
        }

        /**
         * Holds three strings and an editable flag. It is nested inside ActualLoanInfoBean and
         * written as part of that bean's Parcel form.
         */
        public static class LoanPersonInfoBean implements Parcelable {
            public static final Parcelable.Creator<LoanPersonInfoBean> CREATOR = new Parcelable.Creator<LoanPersonInfoBean>() {
                public LoanPersonInfoBean createFromParcel(Parcel in) { return new LoanPersonInfoBean(in); }
                public LoanPersonInfoBean[] newArray(int size) { return new LoanPersonInfoBean[size]; }
            };
            private String name;
            private String telephone;
            private String cityId;
            private boolean editable;

            public LoanPersonInfoBean() {
            }

            protected LoanPersonInfoBean(Parcel in) {
                name = in.readString();
                telephone = in.readString();
                cityId = in.readString();
                // Uses the same one-byte boolean encoding as BaseInfoBean.showCutdown: 1 for true,
                // 0 for false, and any non-zero byte reads as true.
                editable = in.readByte() != 0;
            }

            public String getName() { return name; }
            public String getTelephone() { return telephone; }
            public String getCityId() { return cityId; }
            public boolean isEditable() { return editable; }

            @Override
            public int describeContents() { return 0; }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(telephone);
                dest.writeString(cityId);
                dest.writeByte((byte) (editable ? 1 : 0));
            }
        }
    }

    /**
     * Holds three strings about the car, written as carType, carName, vin and read back in that
     * order.
     */
    public static class VehicleInfoBean implements Parcelable {
        public static final Parcelable.Creator<VehicleInfoBean> CREATOR = new Parcelable.Creator<VehicleInfoBean>() {
            public VehicleInfoBean createFromParcel(Parcel in) { return new VehicleInfoBean(in); }
            public VehicleInfoBean[] newArray(int size) { return new VehicleInfoBean[size]; }
        };
        private String carType;
        private String carName;
        private String vin;

        public VehicleInfoBean() {
        }

        protected VehicleInfoBean(Parcel in) {
            carType = in.readString();
            carName = in.readString();
            vin = in.readString();
        }

        public String getCarType() { return carType; }
        public String getCarName() { return carName; }
        /**
         * The only setter in this class. carName can be changed after the bean is read from a
         * Parcel; carType and vin have no setter here.
         */
        public void setCarName(String carName) { this.carName = carName; }
        public String getVin() { return vin; }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(carType);
            dest.writeString(carName);
            dest.writeString(vin);
        }
    }

    /** Who ordered the car. */
    public static class OrderPersonBean implements Parcelable {
        /**
         * The creator follows the same pattern as the other nested beans, and the Parcel form is
         * the single name string.
         */
        public static final Parcelable.Creator<OrderPersonBean> CREATOR = new Parcelable.Creator<OrderPersonBean>() {
            public OrderPersonBean createFromParcel(Parcel in) { return new OrderPersonBean(in); }
            public OrderPersonBean[] newArray(int size) { return new OrderPersonBean[size]; }
        };
        private String name;

        public OrderPersonBean() {
        }

        protected OrderPersonBean(Parcel in) {
            name = in.readString();
        }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }
    }

    /** The person the car is registered to. */
    public static class RegistrationPersonBean implements Parcelable {
        /**
         * Parcels exactly like OrderPersonBean, as one name string. Because writeParcelable
         * records the class name, each reads back as its own type.
         */
        public static final Parcelable.Creator<RegistrationPersonBean> CREATOR = new Parcelable.Creator<RegistrationPersonBean>() {
            public RegistrationPersonBean createFromParcel(Parcel in) { return new RegistrationPersonBean(in); }
            public RegistrationPersonBean[] newArray(int size) { return new RegistrationPersonBean[size]; }
        };
        private String name;

        public RegistrationPersonBean() {
        }

        protected RegistrationPersonBean(Parcel in) {
            name = in.readString();
        }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }
    }

    /**
     * Holds two strings, cityId then cityName. MyCarInfoBean reads this bean after
     * registrationCompany, as the last nested bean before the action list.
     */
    public static class RegistrationCityBean implements Parcelable {
        public static final Parcelable.Creator<RegistrationCityBean> CREATOR = new Parcelable.Creator<RegistrationCityBean>() {
            public RegistrationCityBean createFromParcel(Parcel in) { return new RegistrationCityBean(in); }
            public RegistrationCityBean[] newArray(int size) { return new RegistrationCityBean[size]; }
        };
        private String cityId;
        private String cityName;

        public RegistrationCityBean() {
        }

        protected RegistrationCityBean(Parcel in) {
            cityId = in.readString();
            cityName = in.readString();
        }

        public String getCityId() { return cityId; }
        public String getCityName() { return cityName; }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cityId);
            dest.writeString(cityName);
        }
    }

    /** An action the car tab offers: its title and link. */
    public static class ActionsBean implements Parcelable {
        /**
         * createTypedArrayList in MyCarInfoBean uses this creator directly, so the name CREATOR
         * and this createFromParcel rebuild every action in the list.
         */
        public static final Parcelable.Creator<ActionsBean> CREATOR = new Parcelable.Creator<ActionsBean>() {
            public ActionsBean createFromParcel(Parcel in) { return new ActionsBean(in); }
            public ActionsBean[] newArray(int size) { return new ActionsBean[size]; }
        };
        private String title;
        private String link;

        public ActionsBean() {
        }

        /**
         * Reads title, then link; a null string written by writeToParcel comes back as null.
         */
        protected ActionsBean(Parcel in) {
            title = in.readString();
            link = in.readString();
        }

        @Override
        public int describeContents() { return 0; }

        /**
         * Must keep title before link, since the Parcel constructor above reads them in that
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(link);
        }
    }
}
