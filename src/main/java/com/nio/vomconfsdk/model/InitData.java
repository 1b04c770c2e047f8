package com.nio.vomconfsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A configuration as the configurator server returns it: the meal (package) id, its options and its images.
 */
public class InitData implements Parcelable {
    public static final Creator<InitData> CREATOR = new InitDataCreator();
    private String mealId;
    private List<ConfigOption> options;
    private ResourceMap resourceMap;

    protected InitData(Parcel in) {
        this.mealId = in.readString();
        this.options = in.createTypedArrayList(ConfigOption.CREATOR);
        this.resourceMap = in.readParcelable(ResourceMap.class.getClassLoader());
    }

    private InitData(JSONObject json) {
        this.mealId = json.optString("mealId");
        this.options = new ArrayList<>();
        JSONArray array = json.optJSONArray("options");
        for (int i = 0; array != null && i < array.length(); i++) {
            ConfigOption option = ConfigOption.fromJSONObject(array.optJSONObject(i));
            if (option != null) {
                this.options.add(option);
            }
        }
        this.resourceMap = ResourceMap.fromJSONObject(json.optJSONObject("resources"));
    }

    /** Options without an id are dropped (ConfigOption.fromJSONObject gives null for them). */
    public static InitData fromJSONObject(JSONObject json) {
        return json == null ? null : new InitData(json);
    }

    public String getMealId() {
        return mealId;
    }

    public List<ConfigOption> getOptions() {
        return options;
    }

    public ResourceMap getResourceMap() {
        return resourceMap;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mealId);
        dest.writeTypedList(options);
        dest.writeParcelable(resourceMap, flags);
    }
}
