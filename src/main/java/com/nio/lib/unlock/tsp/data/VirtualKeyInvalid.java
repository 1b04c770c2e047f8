package com.nio.lib.unlock.tsp.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/** One key of the list of invalidated keys. */
@Keep
public class VirtualKeyInvalid {
    @SerializedName("key_id")
    private String keyId;

    public String getKeyId() {
        return keyId;
    }
}
