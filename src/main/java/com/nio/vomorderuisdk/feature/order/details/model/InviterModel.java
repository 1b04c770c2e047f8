/*
 * Holds whether to show an inviter, the inviter text, its text colour as an int, and a
 * modifyInviter flag, and carries all four through a Parcel.
 */
package com.nio.vomorderuisdk.feature.order.details.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InviterModel implements Parcelable {
    /**展示还是隐藏邀请人*/
    private boolean displayInviter;
    /**邀请人*/
    private String inviter = "";
    /**邀请人文字颜色*/
    private int inviterTextColor;
    private boolean modifyInviter;

    public InviterModel() {
    }

    /**
     * Reads the flag byte, the string, the int colour and the second flag byte in that order,
     * matching writeToParcel. Each flag is written as 1 or 0, and any nonzero byte reads back as
     * true.
     */
    protected InviterModel(Parcel in) {
        displayInviter = in.readByte() != 0;
        inviter = in.readString();
        // The colour int is carried unchanged; a model whose colour was never set sends 0.
        inviterTextColor = in.readInt();
        modifyInviter = in.readByte() != 0;
    }

    public static final Creator<InviterModel> CREATOR = new Creator<InviterModel>() {
        @Override
        public InviterModel createFromParcel(Parcel source) {
            return new InviterModel(source);
        }

        @Override
        public InviterModel[] newArray(int size) {
            return new InviterModel[size];
        }
    };

    public String getInviter() {
        return inviter;
    }

    public int getInviterTextColor() {
        return inviterTextColor;
    }

    public boolean isDisplayInviter() {
        return displayInviter;
    }

    public boolean isModifyInviter() {
        return modifyInviter;
    }

    public void setDisplayInviter(boolean displayInviter) {
        this.displayInviter = displayInviter;
    }

    /**
     * Stores null as given, replacing the empty-string default.
     */
    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public void setInviterTextColor(int inviterTextColor) {
        this.inviterTextColor = inviterTextColor;
    }

    public void setModifyInviter(boolean modifyInviter) {
        this.modifyInviter = modifyInviter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (displayInviter ? 1 : 0));
        dest.writeString(inviter);
        dest.writeInt(inviterTextColor);
        dest.writeByte((byte) (modifyInviter ? 1 : 0));
    }
}
