/*
 * Holds a list of VirtualKeyInvalid entries together with a device id. Both are plain mutable
 * fields that stay null until set.
 */
package com.nio.lib.unlock.tsp.data;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 作废列表的结果
 *
 */
@Keep
public class VirtualKeyInvalidResult {
    private List<VirtualKeyInvalid> data;
    private String deviceId;

    public List<VirtualKeyInvalid> getData() {
        return data;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setData(List<VirtualKeyInvalid> data) {
        this.data = data;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
