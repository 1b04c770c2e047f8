/*
 * Holds a zone code and a title, filled by Gson from the keys zone_code and title and passed
 * between components as a Parcelable. Equality and hash code both use the two fields, so items
 * compare by value in sets and maps.
 */
package cn.com.evsano.user.app.group.modle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

public class LocationItemBean implements Parcelable {

    @SerializedName( "zone_code")
    private String mZoneCode;
    @SerializedName( "title")
    private String mTitle;

    public LocationItemBean() {
    }

    /**
     * Reads zone code, then title, the same order writeToParcel writes them; swapping either side
     * would exchange the two values.
     */
    protected LocationItemBean(Parcel in) {
        mZoneCode = in.readString();
        mTitle = in.readString();
    }

    public static final Creator<LocationItemBean> CREATOR = new Creator<LocationItemBean>() {
        @Override
        public LocationItemBean createFromParcel(Parcel in) {
            return new LocationItemBean(in);
        }

        @Override
        public LocationItemBean[] newArray(int size) {
            return new LocationItemBean[size];
        }
    };

    public String getZoneCode() {
        return mZoneCode;
    }

    public void setZoneCode(String zone) {
        mZoneCode = zone;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mZoneCode);
        dest.writeString(mTitle);
    }


    /**
     * Compares both fields with null-tolerant Objects.equal, so two items whose fields are all
     * null are equal; instanceof also lets subclass instances match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LocationItemBean)) {
            return false;
        }
        LocationItemBean item = (LocationItemBean)obj;
        return Objects.equal(mZoneCode,item.mZoneCode)
                && Objects.equal(mTitle,item.mTitle);
    }

    /**
     * Built from the same two fields as equals, so equal items always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(mZoneCode,mTitle);
    }
}
