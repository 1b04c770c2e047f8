/*
 * Packs a numeric account, a token and a boolean flag, in that order, into a service 8, command 18
 * request.
 */
package com.netease.nimlib.biz.request.team;

import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.net.protocol.pack.Packer;

public final class TokenRequest extends Request {
    private String account;
    private boolean flag;
    private String token;

    public TokenRequest(String account, String token, boolean flag) {
        this.account = account;
        this.token = token;
        this.flag = flag;
    }

    @Override // com.netease.nimlib.biz.request.Request
    public final Packer pack() {
        Packer packer = new Packer();
        // Because of putStringAsLong, the account must be a numeric string such as "12345", not a
        // name. The three puts have no tags, so their order alone defines the body.
        packer.putStringAsLong(this.account);
        packer.putString(this.token);
        packer.putBoolean(this.flag);
        return packer;
    }

    @Override // com.netease.nimlib.biz.request.Request
    public final byte getServiceId() {
        return (byte) 8;
    }

    @Override // com.netease.nimlib.biz.request.Request
    public final byte getCommandId() {
        return (byte) 18;
    }
}
