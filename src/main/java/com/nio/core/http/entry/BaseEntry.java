package com.nio.core.http.entry;

import com.google.gson.annotations.SerializedName;

/**
 * The servers' answer envelope: a result code ("0000" or "success" = done), its message and the data.
 * Java, so that Kotlin callers may read isSuccess as a property or call it.
 */
public class BaseEntry<T> {
    public static final String SUCCESS = "0000";

    @SerializedName(value = "resultCode", alternate = {"result_code"})
    private String resultCode;

    @SerializedName(value = "resultDesc", alternate = {"message"})
    private String resultDesc;

    @SerializedName(value = "resultData", alternate = {"data"})
    private T resultData;

    public boolean isSuccess() {
        return SUCCESS.equals(resultCode) || "success".equals(resultCode);
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public T getResultData() {
        return resultData;
    }

    public void setResultData(T resultData) {
        this.resultData = resultData;
    }
}
