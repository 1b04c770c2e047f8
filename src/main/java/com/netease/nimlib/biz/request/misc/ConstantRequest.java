/*
 * Sends service 6, command 14 with an empty body. The request has no fields, so every instance
 * packs the same zero-length Packer.
 */
package com.netease.nimlib.biz.request.misc;

import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.net.protocol.pack.Packer;

public final class ConstantRequest extends Request {
    @Override // com.netease.nimlib.biz.request.Request
    public final Packer pack() {
        return new Packer();
    }

    @Override // com.netease.nimlib.biz.request.Request
    public final byte getServiceId() {
        return (byte) 6;
    }

    @Override // com.netease.nimlib.biz.request.Request
    public final byte getCommandId() {
        return (byte) 14;
    }
}
