package com.nio.channels.flux.data;

import cn.com.evsano.base.flux.contract.FluxData;

/** A follow changed: whose (getUserId()). */
public class FollowNotifyData extends FluxData.OnNotifyData {
    private final String userId;

    public FollowNotifyData(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
