/*
 * Holds the texts and counters for a package detail view: a title and two descriptions, a left and
 * a right block each with title and content, a hint, count, max, progress, read flag and display
 * flag per side, and a bottom hint. Only eight string fields go through the Parcel: tittle,
 * firstDesc, secondDesc, the four left and right view texts, and bottomHint. Every other field
 * falls back to its declared default on a copy rebuilt by CREATOR, because Java runs field
 * initializers before the constructor body.
 */
package com.nio.vomorderuisdk.feature.order.details.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PackageDetailModel extends BaseModel implements Parcelable {

    /**
     * Every string starts empty and every int or flag starts at 0 or false, so getters return
     * non-null text unless a setter or the Parcel supplies null.
     */
    private String tittle = "";
    private String firstDesc = "";
    private String secondDesc = "";
    private String leftViewTittle = "";
    private String leftViewContent = "";
    private String rightViewTittle = "";
    private String rightViewContent = "";

    private String leftHint = "";
    //第一

    private String leftCount = "";

    /**
     * Neither setter compares max with progress, so a progress of 150 with a max of 100 is kept
     * exactly as given.
     */
    private int leftMax = 0;
    private int leftProgress = 0;
    private boolean leftIsRead = false;
    private boolean displayLeft = false;
    //第二
    private String rightHint = "";
    private String rightCount = "";

    private int rightMax = 0;
    private int rightProgress = 0;
    private boolean rightIsRead = false;
    private boolean displayRight = false;
    private String bottomHint = "";




    public PackageDetailModel() {
    }

    /**
     * Reads the eight strings in the order writeToParcel writes them. For example, a model with
     * leftMax 10, leftProgress 4 and displayLeft true comes back with 0, 0 and false, and
     * leftHint, leftCount, rightHint and rightCount come back as empty strings.
     */
    protected PackageDetailModel(Parcel in) {
        tittle = in.readString();
        firstDesc = in.readString();
        secondDesc = in.readString();
        leftViewTittle = in.readString();
        leftViewContent = in.readString();
        rightViewTittle = in.readString();
        rightViewContent = in.readString();
        // Adding another parceled field means one read here and one write in writeToParcel, both
        // at the same position.
        bottomHint = in.readString();
    }

    /**
     * Rebuilds through the protected constructor, so the result carries only the eight parceled
     * strings; newArray returns an array of nulls.
     */
    public static final Creator<PackageDetailModel> CREATOR = new Creator<PackageDetailModel>() {
        @Override
        public PackageDetailModel createFromParcel(Parcel source) {
            return new PackageDetailModel(source);
        }

        @Override
        public PackageDetailModel[] newArray(int size) {
            return new PackageDetailModel[size];
        }
    };

    public String getBottomHint() {
        return bottomHint;
    }

    public String getFirstDesc() {
        return firstDesc;
    }

    public String getLeftCount() {
        return leftCount;
    }

    public String getLeftHint() {
        return leftHint;
    }

    public int getLeftMax() {
        return leftMax;
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public String getLeftViewContent() {
        return leftViewContent;
    }

    public String getLeftViewTittle() {
        return leftViewTittle;
    }

    public String getRightCount() {
        return rightCount;
    }

    public String getRightHint() {
        return rightHint;
    }

    public int getRightMax() {
        return rightMax;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public String getRightViewContent() {
        return rightViewContent;
    }

    public String getRightViewTittle() {
        return rightViewTittle;
    }

    public String getSecondDesc() {
        return secondDesc;
    }

    public String getTittle() {
        return tittle;
    }

    public boolean isDisplayLeft() {
        return displayLeft;
    }

    public boolean isDisplayRight() {
        return displayRight;
    }

    public boolean isLeftIsRead() {
        return leftIsRead;
    }

    public boolean isRightIsRead() {
        return rightIsRead;
    }

    public void setBottomHint(String bottomHint) {
        this.bottomHint = bottomHint;
    }

    public void setDisplayLeft(boolean displayLeft) {
        this.displayLeft = displayLeft;
    }

    public void setDisplayRight(boolean displayRight) {
        this.displayRight = displayRight;
    }

    public void setFirstDesc(String firstDesc) {
        this.firstDesc = firstDesc;
    }

    public void setLeftCount(String leftCount) {
        this.leftCount = leftCount;
    }

    public void setLeftHint(String leftHint) {
        this.leftHint = leftHint;
    }

    public void setLeftIsRead(boolean leftIsRead) {
        this.leftIsRead = leftIsRead;
    }

    public void setLeftMax(int leftMax) {
        this.leftMax = leftMax;
    }

    public void setLeftProgress(int leftProgress) {
        this.leftProgress = leftProgress;
    }

    public void setLeftViewContent(String leftViewContent) {
        this.leftViewContent = leftViewContent;
    }

    public void setLeftViewTittle(String leftViewTittle) {
        this.leftViewTittle = leftViewTittle;
    }

    public void setRightCount(String rightCount) {
        this.rightCount = rightCount;
    }

    public void setRightHint(String rightHint) {
        this.rightHint = rightHint;
    }

    public void setRightIsRead(boolean rightIsRead) {
        this.rightIsRead = rightIsRead;
    }

    public void setRightMax(int rightMax) {
        this.rightMax = rightMax;
    }

    public void setRightProgress(int rightProgress) {
        this.rightProgress = rightProgress;
    }

    public void setRightViewContent(String rightViewContent) {
        this.rightViewContent = rightViewContent;
    }

    public void setRightViewTittle(String rightViewTittle) {
        this.rightViewTittle = rightViewTittle;
    }

    public void setSecondDesc(String secondDesc) {
        this.secondDesc = secondDesc;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tittle);
        dest.writeString(firstDesc);
        dest.writeString(secondDesc);
        dest.writeString(leftViewTittle);
        dest.writeString(leftViewContent);
        dest.writeString(rightViewTittle);
        dest.writeString(rightViewContent);
        dest.writeString(bottomHint);
    }
}
