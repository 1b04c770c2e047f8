/*
 * Holds a key lookup result: an int result code, a single key, and a key list. Setters return this
 * so calls can be chained.
 */
package com.nio.lib.unlock.tsp.data;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class VirtualKeySearch {
    /**
     * Defaults to 0, which success() treats as failure.
     */
    private int resultCode;
    private VirtualKeyData virtualKeyData;
    private List<VirtualKeyData> virtualKeyDataList;

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Any positive code collapses to byte -1, so 3 and 7 both give -1. Zero and negative codes are
     * mapped by VirtualKeyGenerateData.getResultCodeByte.
     */
    public byte getResultCodeByte() {
        if (resultCode > 0) {
            return -1;
        } else {
            return VirtualKeyGenerateData.getResultCodeByte(resultCode);
        }
    }

    public VirtualKeyData getVirtualKeyData() {
        return virtualKeyData;
    }

    public List<VirtualKeyData> getVirtualKeyDataList() {
        return virtualKeyDataList;
    }

    public VirtualKeySearch setResultCode(int resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public VirtualKeySearch setVirtualKeyData(VirtualKeyData virtualKeyData) {
        this.virtualKeyData = virtualKeyData;
        return this;
    }

    public VirtualKeySearch setVirtualKeyDataList(List<VirtualKeyData> virtualKeyDataList) {
        this.virtualKeyDataList = virtualKeyDataList;
        return this;
    }

    /**
     * Success means a code of 1 or more. These are exactly the codes that getResultCodeByte
     * reports as -1.
     */
    public boolean success() {
        return resultCode >= 1;
    }
}
