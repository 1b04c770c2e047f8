/*
 * Packs the push token name and the token from a MixPushConfig into a service 3, command 1
 * request. Both branches write exactly two strings.
 */
package com.netease.nimlib.biz.request.push;

import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.mixpush.model.MixPushConfig;
import com.netease.nimlib.net.protocol.pack.Packer;

public final class MixPushRequest extends Request {
    private MixPushConfig mixPushConfig;

    public MixPushRequest(MixPushConfig mixPushConfig) {
        this.mixPushConfig = mixPushConfig;
    }

    @Override // com.netease.nimlib.biz.request.Request
    public final Packer pack() {
        Packer packer = new Packer();
        // A null config still sends two empty strings, so the body keeps its two-field shape
        // whether or not a config was supplied.
        if (this.mixPushConfig == null) {
            packer.putString("");
            packer.putString("");
        } else {
            packer.putString(this.mixPushConfig.getTokenName());
            packer.putString(this.mixPushConfig.getToken());
        }
        return packer;
    }

    @Override // com.netease.nimlib.biz.request.Request
    public final byte getServiceId() {
        return (byte) 3;
    }

    @Override // com.netease.nimlib.biz.request.Request
    public final byte getCommandId() {
        return (byte) 1;
    }
}
