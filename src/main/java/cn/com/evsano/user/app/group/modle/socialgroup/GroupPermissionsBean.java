/*
 * Holds the group permission strings from JSON key permissions and answers whether a given
 * GroupPermissions value is among them. Parceling writes and reads the list as a string list, so a
 * null list stays null.
 */
package cn.com.evsano.user.app.group.modle.socialgroup;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class GroupPermissionsBean implements Parcelable {

    @SerializedName(value = "permissions")
    private List<String> mPermission;

    public GroupPermissionsBean() {
    }

    protected GroupPermissionsBean(Parcel in) {
        mPermission = in.createStringArrayList();
    }

    public List<String> getPermission() {
        return mPermission;
    }

    /**
     * Returns false when either the argument or the list is null; otherwise scans the list and
     * returns true at the first string equal to permissions.getValue(). Null entries in the list
     * never match, because equals with null returns false.
     */
    public boolean isHavePermission(GroupPermissions permissions) {
        if (null == permissions || null == mPermission) {
            return false;
        }

        for (String s : mPermission) {
            if (permissions.getValue().equals(s)) {
                return true;
            }
        }
        return false;
    }

    public static final Creator<GroupPermissionsBean> CREATOR = new Creator<GroupPermissionsBean>() {
        @Override
        public GroupPermissionsBean createFromParcel(Parcel in) {
            return new GroupPermissionsBean(in);
        }

        @Override
        public GroupPermissionsBean[] newArray(int size) {
            return new GroupPermissionsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(mPermission);
    }



}
