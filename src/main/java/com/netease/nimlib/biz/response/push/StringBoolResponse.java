/*
 * Decodes a service 3, command 103 reply that holds a UTF-8 string followed by a boolean.
 */
package com.netease.nimlib.biz.response.push;

import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseType;
import com.netease.nimlib.net.protocol.pack.Unpacker;

@ResponseType(service = 3, command = "103")
public class StringBoolResponse extends Response {
    private boolean flag;
    private String text;

    public final String getText() {
        return this.text;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    @Override // com.netease.nimlib.biz.response.Response
    public final Unpacker unpack(Unpacker unpacker) throws Exception {
        // The string has to be read before the boolean, because the body has no field tags, only
        // position.
        this.text = unpacker.readString("utf-8");
        this.flag = unpacker.readBoolean();
        return null;
    }
}
