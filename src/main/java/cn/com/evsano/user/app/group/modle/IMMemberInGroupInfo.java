/*
 * Gson model for one account's membership in a group: group id, account id, in-group alias and an
 * integer role code, with RoleInGroup naming the codes 1 to 4. It is Parcelable, but only the role
 * is written and read, so the other three fields come back null from CREATOR.
 */
package cn.com.evsano.user.app.group.modle;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 这里只保存和角色相关的信息
 */
@Keep
public class IMMemberInGroupInfo  implements Parcelable {
    @SerializedName("group_id")
    public String mGroupId;
    @SerializedName("account_id")
    public String mAccountId;
    @SerializedName("alias_in_group")
    public String mAlias;
    @SerializedName("group_role")
    private int mRole;


    @Keep
    public enum RoleInGroup {
        OWNER(1),
        ADMIN(2),
        MEMBER(3),
        NOTMEMBER(4);
        int role;

        RoleInGroup(int role) {
            this.role = role;
        }

        /**
         * 获取角色
         */
        public int getRole() {
            return this.role;
        }
    }

    public IMMemberInGroupInfo() {
    }

    /**
     * Reads the single int that writeToParcel writes; any field added later must be read here in
     * the same order it is written there.
     */
    protected IMMemberInGroupInfo(Parcel in) {
        mRole = in.readInt();
    }


    public int getRole() {
        return mRole;
    }

    public void setRole(int role) {
        this.mRole = role;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mRole);
    }

    public static final Creator<IMMemberInGroupInfo> CREATOR = new Creator<IMMemberInGroupInfo>() {
        @Override
        public IMMemberInGroupInfo createFromParcel(Parcel in) {
            return new IMMemberInGroupInfo(in);
        }

        @Override
        public IMMemberInGroupInfo[] newArray(int size) {
            return new IMMemberInGroupInfo[size];
        }
    };
}
