/*
 * Carries the result of a trip-command check: group info, the caller's in-group member info and a
 * group id. Gson fills it from JSON through the @SerializedName keys, and it implements Parcelable
 * so it can travel in a Bundle or Intent. The constructor that takes a Parcel reads the three
 * fields in exactly the order writeToParcel writes them.
 */
package cn.com.evsano.im.teamtravel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.evsano.user.app.group.modle.IMGroup;
import cn.com.evsano.user.app.group.modle.IMMemberInGroupInfo;

import com.google.gson.annotations.SerializedName;

public class CheckPwdResponse implements Parcelable {

    /**
     * Gson maps the JSON key "group_info" onto this field.
     */
    @SerializedName("group_info")
    private IMGroup groupInfo;

    @SerializedName("member_in_group_info")
    private IMMemberInGroupInfo memberInGroupInfo;

    @SerializedName("group_id")
    private String groupId;
    /**
     * Android uses this factory to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<CheckPwdResponse> CREATOR = new Creator<CheckPwdResponse>() {
        @Override
        public CheckPwdResponse createFromParcel(Parcel in) {
            return new CheckPwdResponse(in);
        }

        @Override
        public CheckPwdResponse[] newArray(int size) {
            return new CheckPwdResponse[size];
        }
    };

    /**
     * Reads group, member info, then id; a change in this order or in writeToParcel without the
     * other breaks unparceling.
     */
    protected CheckPwdResponse(Parcel in) {
        // The nested Parcelables need their own class loader to be found; a null written value
        // reads back as null.
        groupInfo = in.readParcelable(IMGroup.class.getClassLoader());
        memberInGroupInfo = in.readParcelable(IMMemberInGroupInfo.class.getClassLoader());
        groupId = in.readString();
    }

    public IMGroup getGroupInfo() {
        return groupInfo;
    }

    public IMMemberInGroupInfo getMemberInGroupInfo() {
        return memberInGroupInfo;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupInfo(IMGroup groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setMemberInGroupInfo(IMMemberInGroupInfo memberInGroupInfo) {
        this.memberInGroupInfo = memberInGroupInfo;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(groupInfo, flags);
        dest.writeParcelable(memberInGroupInfo, flags);
        dest.writeString(groupId);
    }
}
