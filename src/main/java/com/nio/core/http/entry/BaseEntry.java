package com.nio.core.http.entry;

import com.google.gson.annotations.SerializedName;

/** The servers' reply envelope: result code, message and data. */
public class BaseEntry<T> {
    @SerializedName("result_code")
    private String resultCode;
    private String message;
    private T data;

    public boolean isSuccess() {
        return "success".equals(resultCode);
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
