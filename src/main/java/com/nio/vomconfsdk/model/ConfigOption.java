/*
 * Represents one configuration option that is either parsed from a JSON object through
 * fromJSONObject or rebuilt from a Parcel, and exposes its fields through getters. The Parcel
 * constructor and writeToParcel move the same eleven fields in the same order, so any change to
 * one must be mirrored in the other. The source JSON is kept in contentObject only on the JSON
 * path. It is never parceled, so an unparceled instance returns null from getContentObject.
 */
package com.nio.vomconfsdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public class ConfigOption implements Parcelable {
    /**
     * Android's Parcelable mechanism reads this static field to recreate instances from a Parcel.
     */
    public static final Creator<ConfigOption> CREATOR = new ConfigOptionCreator();
    private String belongType;
    private String content;
    /**
     * Set only by the JSON constructor and never written to a Parcel.
     */
    private JSONObject contentObject;
    private String id;
    private String majorId;
    private String name;
    private String parameter;
    private double price;
    private int sortIndex;
    private String title;
    private String type;
    private String url;

    protected ConfigOption(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.majorId = in.readString();
        this.type = in.readString();
        this.price = in.readDouble();
        this.url = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.parameter = in.readString();
        this.belongType = in.readString();
        this.sortIndex = in.readInt();
    }

    /**
     * Missing keys fall back to org.json defaults: strings become empty, price becomes NaN and
     * sortIndex becomes 0.
     */
    private ConfigOption(JSONObject json) {
        this.contentObject = json;
        this.id = json.optString("id");
        this.name = json.optString("name");
        this.majorId = json.optString("majorId");
        this.type = json.optString("type");
        this.price = json.optDouble("price");
        this.url = json.optString("url");
        this.title = json.optString("title");
        this.content = json.optString("content");
        this.parameter = json.optString("parameter");
        this.belongType = json.optString("belongType");
        this.sortIndex = json.optInt("sortIndex");
    }

    /**
     * Returns null when the id key is missing or empty, so callers must check the result; for
     * example an object holding only a name yields null.
     */
    public static final ConfigOption fromJSONObject(JSONObject json) {
        if (TextUtils.isEmpty(json.optString("id"))) {
            return null;
        }
        return new ConfigOption(json);
    }

    public int describeContents() {
        return 0;
    }

    public String getBelongType() {
        return this.belongType;
    }

    public String getContent() {
        return this.content;
    }

    public JSONObject getContentObject() {
        return this.contentObject;
    }

    public String getId() {
        return this.id;
    }

    public String getMajorId() {
        return this.majorId;
    }

    public String getName() {
        return this.name;
    }

    public String getParameter() {
        return this.parameter;
    }

    public double getPrice() {
        return this.price;
    }

    public int getSortIndex() {
        return this.sortIndex;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly, since values in a Parcel carry no
        // names.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.majorId);
        dest.writeString(this.type);
        dest.writeDouble(this.price);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.parameter);
        dest.writeString(this.belongType);
        dest.writeInt(this.sortIndex);
    }
}
