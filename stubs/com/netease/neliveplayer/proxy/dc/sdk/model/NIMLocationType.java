// Stand-in for the NetEase live player SDK (com.netease.neliveplayer, no artifact served here):
// where a fix came from.
package com.netease.neliveplayer.proxy.dc.sdk.model;

public enum NIMLocationType {
    Google(1), Baidu(2), Amap(3);

    private final int value;

    NIMLocationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
