/*
 * Holds a task card for an order: a title and description, links, and two sides (left and right),
 * each with a title, a completion flag, an integer progress and a clickable flag. It also holds
 * the order number, a click hint, a flag for showing advice and a flag marking the left side as
 * info. It is Parcelable through a matching constructor/writeToParcel pair. clickHint and
 * isShowAdvice are left out of that pair, and so is anything declared in BaseModel.
 */
package com.nio.vomorderuisdk.feature.order.details.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 任务
 */

public class TaskModel extends BaseModel implements Parcelable {

    /**
     * Only these four strings get field defaults of "". leftTitle, rightTitle, orderNo and
     * clickHint start null.
     */
    private String targetUrl = "";
    private String url = "";
    private String desc = "";
    private String title = "";
    private boolean leftComplete;
    private boolean rightComplete;
    private String leftTitle;
    private String rightTitle;
    /**
     * Progress values are stored and parcelled as given, with no range check.
     */
    private int leftProgress;
    private int rightProgress;
    private String orderNo;
    private boolean isLeftCanClick;
    private boolean isRightCanClick;
    /**
     * Has no access modifier, so classes in this package can reach it directly as well as through
     * its accessors.
     */
    boolean leftIsInfo;

    /**
     * Reads in the same order writeToParcel writes: four strings, two flags, two titles, two ints,
     * the order number, then three flags. A nonzero byte becomes true. Because strings are read
     * back from the Parcel, a null written for targetUrl, url, desc or title comes back null even
     * though those fields otherwise default to "".
     */
    protected TaskModel(Parcel in) {
        targetUrl = in.readString();
        url = in.readString();
        desc = in.readString();
        title = in.readString();
        leftComplete = in.readByte() != 0;
        rightComplete = in.readByte() != 0;
        leftTitle = in.readString();
        rightTitle = in.readString();
        leftProgress = in.readInt();
        rightProgress = in.readInt();
        orderNo = in.readString();
        isLeftCanClick = in.readByte() != 0;
        isRightCanClick = in.readByte() != 0;
        leftIsInfo = in.readByte() != 0;
    }

    /**
     * Android looks up this static field to rebuild TaskModel objects and arrays from a Parcel.
     */
    public static final Creator<TaskModel> CREATOR = new Creator<TaskModel>() {
        @Override
        public TaskModel createFromParcel(Parcel in) {
            return new TaskModel(in);
        }

        @Override
        public TaskModel[] newArray(int size) {
            return new TaskModel[size];
        }
    };


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isLeftIsInfo() {
        return leftIsInfo;
    }

    public void setLeftIsInfo(boolean leftIsInfo) {
        this.leftIsInfo = leftIsInfo;
    }

    /**
     * clickHint and isShowAdvice are not written to the Parcel. After a round trip they are null
     * and false whatever they held before.
     */
    private String clickHint;

    private boolean isShowAdvice;

    public String getClickHint() {
        return clickHint;
    }

    public void setClickHint(String clickHint) {
        this.clickHint = clickHint;
    }

    public boolean isLeftCanClick() {
        return isLeftCanClick;
    }

    public void setLeftCanClick(boolean leftCanClick) {
        isLeftCanClick = leftCanClick;
    }

    public boolean isRightCanClick() {
        return isRightCanClick;
    }

    public void setRightCanClick(boolean rightCanClick) {
        isRightCanClick = rightCanClick;
    }


    public boolean isShowAdvice() {
        return isShowAdvice;
    }

    public void setShowAdvice(boolean isShowAdvice) {
        this.isShowAdvice = isShowAdvice;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isLeftComplete() {
        return leftComplete;
    }

    public void setLeftComplete(boolean leftComplete) {
        this.leftComplete = leftComplete;
    }

    public boolean isRightComplete() {
        return rightComplete;
    }

    public void setRightComplete(boolean rightComplete) {
        this.rightComplete = rightComplete;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public void setLeftProgress(int leftProgress) {
        this.leftProgress = leftProgress;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public void setRightProgress(int rightProgress) {
        this.rightProgress = rightProgress;
    }

    /**
     * The field initializers have already set desc and title to "". targetUrl and url also keep
     * their "" defaults, and every other field keeps the language default.
     */
    public TaskModel(){
        desc = "";
        title = "";
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the fields declared in this class. The order must match the Parcel constructor,
     * and each boolean is written as a single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(targetUrl);
        dest.writeString(url);
        dest.writeString(desc);
        dest.writeString(title);
        dest.writeByte((byte) (leftComplete ? 1 : 0));
        dest.writeByte((byte) (rightComplete ? 1 : 0));
        dest.writeString(leftTitle);
        dest.writeString(rightTitle);
        dest.writeInt(leftProgress);
        dest.writeInt(rightProgress);
        dest.writeString(orderNo);
        dest.writeByte((byte) (isLeftCanClick ? 1 : 0));
        dest.writeByte((byte) (isRightCanClick ? 1 : 0));
        dest.writeByte((byte) (leftIsInfo ? 1 : 0));
    }
}
