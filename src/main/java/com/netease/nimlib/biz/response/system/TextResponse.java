/*
 * Decodes a service 12, command 101 reply made of a UTF-8 text, a code byte and a second UTF-8
 * detail string, read strictly in that order.
 */
package com.netease.nimlib.biz.response.system;

import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseType;
import com.netease.nimlib.net.protocol.pack.Unpacker;

@ResponseType(service = 12, command = "101")
public class TextResponse extends Response {
    private byte code;
    private String detail;
    private String text;

    public final String getText() {
        return this.text;
    }

    public final byte getCode() {
        return this.code;
    }

    @Override // com.netease.nimlib.biz.response.Response
    public final Unpacker unpack(Unpacker unpacker) throws Exception {
        this.text = unpacker.readString("utf-8");
        this.code = unpacker.readByte();
        // The detail string is last, so reading it consumes the rest of this body's fields.
        this.detail = unpacker.readString("utf-8");
        return null;
    }
}
