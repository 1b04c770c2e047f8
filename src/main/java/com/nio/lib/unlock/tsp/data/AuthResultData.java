package com.nio.lib.unlock.tsp.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/** The authorization the owner created. */
@Keep
public class AuthResultData {
    @SerializedName("auth_id")
    private String authId;

    public String getAuthId() {
        return authId;
    }
}
