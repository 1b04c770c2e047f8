package cn.com.evsano.user.app.group.modle;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.evsano.account.area.model.bean.StructAreaBean;

/** A group's place: province, city and district, each a zone code with its title. */
public class LocationBean implements Parcelable {
    public static final Parcelable.Creator<LocationBean> CREATOR = new LocationBean$1();

    private LocationItemBean province;
    private LocationItemBean city;
    private LocationItemBean district;

    public LocationBean() {
    }

    LocationBean(Parcel in) {
        province = in.readParcelable(LocationItemBean.class.getClassLoader());
        city = in.readParcelable(LocationItemBean.class.getClassLoader());
        district = in.readParcelable(LocationItemBean.class.getClassLoader());
    }

    private static LocationItemBean item(String code, String title) {
        if (title == null || title.isEmpty()) {
            return null;
        }
        LocationItemBean item = new LocationItemBean();
        item.setZoneCode(code);
        item.setTitle(title);
        return item;
    }

    public static LocationBean copyFromStructAreaBean(StructAreaBean area) {
        LocationBean bean = new LocationBean();
        bean.province = item(area.getProvinceCode(), area.getProvince());
        bean.city = item(area.getCityCode(), area.getCity());
        bean.district = item(area.getDistrictCode(), area.getDistrict());
        return bean;
    }

    /** The titles from province to district, a space between each; a city named like its province shows once. */
    public String getAllText() {
        StringBuilder text = new StringBuilder();
        for (LocationItemBean item : new LocationItemBean[]{province, city, district}) {
            if (item == null || text.toString().endsWith(item.getTitle())) {
                continue;
            }
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(item.getTitle());
        }
        return text.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(province, flags);
        dest.writeParcelable(city, flags);
        dest.writeParcelable(district, flags);
    }
}
