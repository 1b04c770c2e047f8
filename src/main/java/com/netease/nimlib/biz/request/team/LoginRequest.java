/*
 * Packs an account as a number, a token and, depending on hasExtra, an extra string into a service
 * 8 request. The command id also depends on hasExtra.
 */
package com.netease.nimlib.biz.request.team;

import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.net.protocol.pack.Packer;

public final class LoginRequest extends Request {
    private String account;
    private String extra;
    private boolean hasExtra;
    private String token;

    public LoginRequest(String account, String token, String extra, boolean hasExtra) {
        this.account = account;
        this.token = token;
        this.extra = extra;
        this.hasExtra = hasExtra;
    }

    @Override // com.netease.nimlib.biz.request.Request
    public final Packer pack() {
        Packer packer = new Packer();
        packer.putStringAsLong(this.account);
        packer.putString(this.token);
        // The extra string is written only when hasExtra is false, which pairs it with command 15.
        // When hasExtra is true, the body holds just the account and token, and the command is 14.
        if (!this.hasExtra) {
            packer.putString(this.extra);
        }
        return packer;
    }

    @Override // com.netease.nimlib.biz.request.Request
    public final byte getServiceId() {
        return (byte) 8;
    }

    @Override // com.netease.nimlib.biz.request.Request
    public final byte getCommandId() {
        return this.hasExtra ? (byte) 14 : (byte) 15;
    }
}
