/*
 * Carries one banner's data (an int type, a params string, string lists of images, titles and
 * links, and a nested TestDriveBean) between components through an Android Parcel. writeToParcel
 * and the protected Parcel constructor form a pair. CREATOR calls that constructor, which reads
 * the values in the exact order writeToParcel wrote them. Getters and setters hand the lists over
 * by reference, so a caller that changes a returned list changes this model.
 */
package com.nio.vomorderuisdk.feature.order.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CarTabBannerModel extends BaseModel {
    /**
     * The Android framework rebuilds instances through this: createFromParcel delegates to the
     * protected Parcel constructor, and newArray only allocates an array of nulls.
     */
    public final static Parcelable.Creator<CarTabBannerModel> CREATOR = new Parcelable.Creator<CarTabBannerModel>() {
        @Override
        public CarTabBannerModel createFromParcel(Parcel source) {
            return new CarTabBannerModel(source);
        }

        @Override
        public CarTabBannerModel[] newArray(int size) {
            return new CarTabBannerModel[size];
        }
    };
    private int type;
    private String params;
    private List<String> imgs;
    private List<String> titles;
    private List<String> links;
    private TestDriveBean testDrive;

    public CarTabBannerModel() {
    }

    /**
     * Reads type, params, testDrive, imgs, titles, links in that order, which differs from the
     * field declaration order. Any change here must be matched in writeToParcel, or every later
     * value is read from the wrong bytes.
     */
    protected CarTabBannerModel(Parcel in) {
        type = in.readInt();
        params = in.readString();
        // Passes TestDriveBean's class loader so the nested parcelable's class can be found; a
        // null testDrive written by writeParcelable reads back as null.
        testDrive = in.readParcelable(TestDriveBean.class.getClassLoader());
        // createStringArrayList returns null when a null list was written, so a missing list stays
        // null rather than becoming empty.
        imgs = in.createStringArrayList();
        titles = in.createStringArrayList();
        links = in.createStringArrayList();
    }

    public int describeContents() {
        return 0;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<String> getLinks() {
        return links;
    }

    public String getParams() {
        return params;
    }

    public CarTabBannerModel.TestDriveBean getTestDrive() {
        return testDrive;
    }

    public List<String> getTitles() {
        return titles;
    }

    public int getType() {
        return type;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setLinks(List<String> links) {
        this.links = links;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setTestDrive(CarTabBannerModel.TestDriveBean testDrive) {
        this.testDrive = testDrive;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.params);
        dest.writeParcelable(this.testDrive, flags);
        dest.writeStringList(this.imgs);
        dest.writeStringList(this.titles);
        dest.writeStringList(this.links);
    }

    /** The test drive offered on the banner: its title and where to book it. */
    public static class TestDriveBean implements Parcelable {
        public static final Parcelable.Creator<TestDriveBean> CREATOR = new Parcelable.Creator<TestDriveBean>() {
            @Override
            public TestDriveBean createFromParcel(Parcel source) {
                return new TestDriveBean(source);
            }

            @Override
            public TestDriveBean[] newArray(int size) {
                return new TestDriveBean[size];
            }
        };
        private String title;
        private String link;

        public TestDriveBean() {
        }

        /**
         * Reads title then link, the same order the nested writeToParcel writes them.
         */
        protected TestDriveBean(Parcel in) {
            title = in.readString();
            link = in.readString();
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(link);
        }
    }
}
