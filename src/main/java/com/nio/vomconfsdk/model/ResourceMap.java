package com.nio.vomconfsdk.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The images of a configuration by view name ("front", "side", ...).
 */
public class ResourceMap implements Parcelable {
    public static final Creator<ResourceMap> CREATOR = new ResourceMapCreator();
    private final Bundle images;

    protected ResourceMap(Parcel in) {
        this.images = in.readBundle(ResourceMap.class.getClassLoader());
    }

    private ResourceMap(Bundle images) {
        this.images = images;
    }

    static ResourceMap fromJSONObject(JSONObject json) {
        Bundle images = new Bundle();
        if (json != null) {
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                images.putString(key, json.optString(key));
            }
        }
        return new ResourceMap(images);
    }

    public String getImage(String name) {
        return images.getString(name);
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(images);
    }
}
