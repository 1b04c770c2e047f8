// Stand-in for the maker's core library (com.nio.lib.core): the car-service reply envelope.
package com.nio.lib.core.http;

import com.google.gson.annotations.SerializedName;

public class DataResponse<T> {
    @SerializedName("result_code")
    private String resultCode;
    @SerializedName("request_id")
    private String requestId;
    @SerializedName("display_msg")
    private String displayMsg;
    private String message;
    private T data;

    public String getResultCode() {
        return resultCode;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return "success".equals(resultCode);
    }

    /** The message to show: the display message, or the message, with the request id to quote. */
    public String checkRequestIdAndShowDisplayMsg() {
        String msg = displayMsg != null ? displayMsg : message;
        return requestId == null ? msg : msg + " (" + requestId + ")";
    }
}
