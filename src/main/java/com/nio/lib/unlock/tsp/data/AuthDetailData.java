package com.nio.lib.unlock.tsp.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One authorization: whom it is for, what it allows and its state. */
@Keep
public class AuthDetailData {
    @SerializedName("auth_id")
    private String authId;
    private String mobile;
    private List<String> permissions;
    private String status;

    public String getAuthId() {
        return authId;
    }

    public String getMobile() {
        return mobile;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public String getStatus() {
        return status;
    }
}
