/*
 * Carries the display data for an order's price block: four numbered price/title slots plus a
 * final price/title pair, each with its own visibility flag, and a payment-detail tip, its
 * visibility, a hint flag, an insurance-info flag and a click handler. The Parcel constructor and
 * writeToParcel handle the same fields in the same order, so an instance can travel through a
 * Bundle or Intent. The click handler is never written, so a copy rebuilt from a Parcel has it
 * null and the receiver must set it again.
 */
package com.nio.vomorderuisdk.feature.order.details.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Plain holder: the getters and setters only store and return values, with no checks.
 */
public class PriceModel implements Parcelable {

    /**
     * Each value field pairs with the title field after it and with a displayPriceN flag declared
     * further down.
     */
    private String price0;
    private String price0Title;

    private String price1;
    private String price1Title;

    private String price2;
    private String price2Title;

    private String price3;
    private String price3Title;

    private String price;
    private String priceTitle;

    /**
     * These three, plus displayInsuranceInfo, have no defaults set in the constructor: the
     * booleans start false and paymentDetailTip starts null.
     */
    private boolean llHint;
    private String paymentDetailTip;
    private boolean displayPaymentDetail;
    /**
     * Held only in memory: writeToParcel skips it, so a copy made from a Parcel has it null.
     */
    private View.OnClickListener paymentDetailOnClick;

    /**
     * Protected, so subclasses and classes in this package can read and write it without the
     * setter.
     */
    protected boolean displayInsuranceInfo;

    /**
     * Sets every price and title to an empty string, so their getters return "" rather than null
     * on a fresh model. The display flags stay false, so nothing is marked visible until a setter
     * is called.
     */
    public PriceModel(){
        price0 = "";
        price0Title = "";
        price1 = "";
        price1Title = "";
        price2 = "";
        price2Title = "";
        price3 = "";
        price3Title = "";
        price = "";
        priceTitle = "";
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: value, flag, then title for
     * each slot, followed by three flags and the tip. A byte other than 0 becomes true, so a
     * written 1 reads back as true. Adding, removing or moving a field on one side without the
     * other shifts every later read onto the wrong data.
     */
    protected PriceModel(Parcel in) {
        price0 = in.readString();
        displayPrice0 = in.readByte() != 0;
        price0Title = in.readString();
        price1 = in.readString();
        displayPrice1 = in.readByte() != 0;
        price1Title = in.readString();
        price2 = in.readString();
        displayPrice2 = in.readByte() != 0;
        price2Title = in.readString();
        price3 = in.readString();
        displayPrice3 = in.readByte() != 0;
        price3Title = in.readString();
        price = in.readString();
        displayPrice = in.readByte() != 0;
        priceTitle = in.readString();
        displayPaymentDetail = in.readByte() != 0;
        displayInsuranceInfo = in.readByte() != 0;
        llHint = in.readByte() != 0;
        paymentDetailTip = in.readString();
    }


    public boolean isDisplayPaymentDetail(){
        return displayPaymentDetail;
    }

    public void setDisplayPaymentDetail(boolean boo){
        displayPaymentDetail = boo;
    }


    public String getPrice0() {
        return price0;
    }

    /**
     * Declared here but part of the Parcel layout like the fields above. All of them default to
     * false.
     */
    private boolean displayPrice0;
    private boolean displayPrice1;
    private boolean displayPrice2;
    private boolean displayPrice3;
    private boolean displayPrice;

    public boolean isDisplayPrice0() {
        return displayPrice0;
    }

    public boolean isDisplayPrice1() {
        return displayPrice1;
    }

    public boolean isDisplayPrice2() {
        return displayPrice2;
    }

    public boolean isDisplayPrice3() {
        return displayPrice3;
    }

    public boolean isDisplayPrice() {
        return displayPrice;
    }


    public boolean isDisplayInsuranceInfo() {
        return displayInsuranceInfo;
    }

    public void setDisplayPrice0(boolean displayPrice0) {
        this.displayPrice0 = displayPrice0;
    }

    public void setDisplayPrice1(boolean displayPrice1) {
        this.displayPrice1 = displayPrice1;
    }

    public void setDisplayPrice2(boolean displayPrice2) {
        this.displayPrice2 = displayPrice2;
    }

    public void setDisplayPrice3(boolean displayPrice3) {
        this.displayPrice3 = displayPrice3;
    }

    public void setDisplayPrice(boolean displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setDisplayInsuranceInfo(boolean displayInsuranceInfo) {
        this.displayInsuranceInfo = displayInsuranceInfo;
    }


    public boolean isLlHint() {
        return llHint;
    }

    public String getPaymentDetailTip() {
        return paymentDetailTip;
    }

    public void setLlHint(boolean llHint) {
        this.llHint = llHint;
    }

    public void setPaymentDetailTip(String paymentDetailTip) {
        this.paymentDetailTip = paymentDetailTip;
    }

    public View.OnClickListener getPaymentDetailOnClick() {
        return paymentDetailOnClick;
    }

    public void setPaymentDetailOnClick(View.OnClickListener paymentDetailOnClick) {
        this.paymentDetailOnClick = paymentDetailOnClick;
    }

    public void setPrice0(String price0) {
        this.price0 = price0;
    }

    public String getPrice0Title() {
        return price0Title;
    }

    public void setPrice0Title(String price0Title) {
        this.price0Title = price0Title;
    }

    public String getPrice1() {
        return price1;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public String getPrice1Title() {
        return price1Title;
    }

    public void setPrice1Title(String price1Title) {
        this.price1Title = price1Title;
    }

    public String getPrice2() {
        return price2;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public String getPrice2Title() {
        return price2Title;
    }

    public void setPrice2Title(String price2Title) {
        this.price2Title = price2Title;
    }

    public String getPrice3() {
        return price3;
    }

    public void setPrice3(String price3) {
        this.price3 = price3;
    }

    public String getPrice3Title() {
        return price3Title;
    }

    public void setPrice3Title(String price3Title) {
        this.price3Title = price3Title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceTitle() {
        return priceTitle;
    }

    public void setPriceTitle(String priceTitle) {
        this.priceTitle = priceTitle;
    }

    /**
     * Android uses this static field to rebuild instances and arrays from a Parcel. It must stay
     * public static final and be named CREATOR.
     */
    public static final Creator<PriceModel> CREATOR = new Creator<PriceModel>() {
        @Override
        public PriceModel createFromParcel(Parcel in) {
            return new PriceModel(in);
        }

        @Override
        public PriceModel[] newArray(int size) {
            return new PriceModel[size];
        }
    };

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the layout the Parcel constructor expects. Each boolean is stored as
     * a single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(price0);
        dest.writeByte((byte) (displayPrice0 ? 1 : 0));
        dest.writeString(price0Title);
        dest.writeString(price1);
        dest.writeByte((byte) (displayPrice1 ? 1 : 0));
        dest.writeString(price1Title);
        dest.writeString(price2);
        dest.writeByte((byte) (displayPrice2 ? 1 : 0));
        dest.writeString(price2Title);
        dest.writeString(price3);
        dest.writeByte((byte) (displayPrice3 ? 1 : 0));
        dest.writeString(price3Title);
        dest.writeString(price);
        dest.writeByte((byte) (displayPrice ? 1 : 0));
        dest.writeString(priceTitle);
        // These three flags and the tip come after all price slots, so the constructor must read
        // them last and in this same order.
        dest.writeByte((byte) (displayPaymentDetail ? 1 : 0));
        dest.writeByte((byte) (displayInsuranceInfo ? 1 : 0));
        dest.writeByte((byte) (llHint ? 1 : 0));
        dest.writeString(paymentDetailTip);
    }
}
