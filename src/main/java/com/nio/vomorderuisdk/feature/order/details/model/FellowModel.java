/*
 * Bundles what a view needs to show one contact person: display flags, head image URLs, name,
 * description, tips and amount texts, an int scrResId with its isScr flag, and two click
 * listeners. It is Parcelable, and writeToParcel and the protected constructor write and read the
 * same thirteen values in the same order. The two View.OnClickListener fields are not part of that
 * parcel. A copy made from a Parcel therefore has both listeners null and keeps only the data
 * fields.
 */
package com.nio.vomorderuisdk.feature.order.details.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class FellowModel implements Parcelable {

    private boolean displayMessage = false;
    private boolean displayHeadIcon = false;
    private boolean displayFellowTips = false;
    /**
     * Text fields default to empty strings, except headUrlDialog, which defaults to null; setters
     * store whatever they are given, null included.
     */
    private String headUrl = "";
    private String fellowName = "";
    private String fellowDesc = "";
    private String fellowTips = "";
    private String fellowAmount = "";
    private View.OnClickListener messageOnclick;
    private View.OnClickListener phoneOnclick;
    private boolean isScr;
    private int scrResId;
    /**
     * Defaults to true, so a new model shows the phone image unless switched off; a copy from a
     * Parcel takes the written value instead, because the constructor body runs after this
     * initializer and overwrites it.
     */
    private boolean isShowPhoneImg = true;
    private String headUrlDialog;
    private boolean displayHeadIconDialog = false;

    public FellowModel() {
    }

    /**
     * Reads in writeToParcel's order. isShowPhoneImg comes last in the parcel even though it is
     * declared before headUrlDialog, so reordering either side to match the field list would shift
     * every value after it.
     */
    protected FellowModel(Parcel in) {
        // Booleans travel as single bytes, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        displayMessage = in.readByte() != 0;
        displayHeadIcon = in.readByte() != 0;
        displayFellowTips = in.readByte() != 0;
        headUrl = in.readString();
        fellowName = in.readString();
        fellowDesc = in.readString();
        fellowTips = in.readString();
        fellowAmount = in.readString();
        isScr = in.readByte() != 0;
        // scrResId is read with readInt between the isScr byte and the headUrlDialog string, and
        // it is carried even when isScr is false.
        scrResId = in.readInt();
        headUrlDialog = in.readString();
        displayHeadIconDialog = in.readByte() != 0;
        isShowPhoneImg = in.readByte() != 0;
    }

    /**
     * Rebuilds through the protected constructor; newArray returns an array filled with nulls.
     */
    public static final Creator<FellowModel> CREATOR = new Creator<FellowModel>() {
        @Override
        public FellowModel createFromParcel(Parcel source) {
            return new FellowModel(source);
        }

        @Override
        public FellowModel[] newArray(int size) {
            return new FellowModel[size];
        }
    };

    public String getFellowAmount() {
        return fellowAmount;
    }

    public String getFellowDesc() {
        return fellowDesc;
    }

    public String getFellowName() {
        return fellowName;
    }

    public String getFellowTips() {
        return fellowTips;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getHeadUrlDialog() {
        return headUrlDialog;
    }

    public View.OnClickListener getMessageOnclick() {
        return messageOnclick;
    }

    public View.OnClickListener getPhoneOnclick() {
        return phoneOnclick;
    }

    public int getScrResId() {
        return scrResId;
    }

    public boolean isDisplayFellowTips() {
        return displayFellowTips;
    }

    public boolean isDisplayHeadIcon() {
        return displayHeadIcon;
    }

    public boolean isDisplayHeadIconDialog() {
        return displayHeadIconDialog;
    }

    public boolean isDisplayMessage() {
        return displayMessage;
    }

    public boolean isScr() {
        return isScr;
    }

    public boolean isShowPhoneImg() {
        return isShowPhoneImg;
    }

    public void setDisplayFellowTips(boolean displayFellowTips) {
        this.displayFellowTips = displayFellowTips;
    }

    public void setDisplayHeadIcon(boolean displayHeadIcon) {
        this.displayHeadIcon = displayHeadIcon;
    }

    public void setDisplayHeadIconDialog(boolean displayHeadIconDialog) {
        this.displayHeadIconDialog = displayHeadIconDialog;
    }

    public void setDisplayMessage(boolean displayMessage) {
        this.displayMessage = displayMessage;
    }

    public void setFellowAmount(String fellowAmount) {
        this.fellowAmount = fellowAmount;
    }

    public void setFellowDesc(String fellowDesc) {
        this.fellowDesc = fellowDesc;
    }

    public void setFellowName(String fellowName) {
        this.fellowName = fellowName;
    }

    public void setFellowTips(String fellowTips) {
        this.fellowTips = fellowTips;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHeadUrlDialog(String headUrlDialog) {
        this.headUrlDialog = headUrlDialog;
    }

    public void setMessageOnclick(View.OnClickListener messageOnclick) {
        this.messageOnclick = messageOnclick;
    }

    public void setPhoneOnclick(View.OnClickListener phoneOnclick) {
        this.phoneOnclick = phoneOnclick;
    }

    public void setScr(boolean scr) {
        isScr = scr;
    }

    public void setScrResId(int scrResId) {
        this.scrResId = scrResId;
    }

    public void setShowPhoneImg(boolean showPhoneImg) {
        isShowPhoneImg = showPhoneImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (displayMessage ? 1 : 0));
        dest.writeByte((byte) (displayHeadIcon ? 1 : 0));
        dest.writeByte((byte) (displayFellowTips ? 1 : 0));
        dest.writeString(headUrl);
        dest.writeString(fellowName);
        dest.writeString(fellowDesc);
        dest.writeString(fellowTips);
        dest.writeString(fellowAmount);
        dest.writeByte((byte) (isScr ? 1 : 0));
        dest.writeInt(scrResId);
        dest.writeString(headUrlDialog);
        dest.writeByte((byte) (displayHeadIconDialog ? 1 : 0));
        dest.writeByte((byte) (isShowPhoneImg ? 1 : 0));
    }

}
