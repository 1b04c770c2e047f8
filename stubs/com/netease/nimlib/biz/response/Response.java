// Stand-in for the NetEase IM SDK (com.netease.nimlib, no artifact served here; the repo holds some of its internal classes):
// a protocol response: its result code (200 = success) and the body it unpacks.
package com.netease.nimlib.biz.response;

import com.netease.nimlib.net.protocol.pack.Unpacker;

public abstract class Response {
    private short resultCode = 200;

    public abstract Unpacker unpack(Unpacker unpacker) throws Exception;

    public void setResultCode(short resultCode) {
        this.resultCode = resultCode;
    }

    public short getResultCode() {
        return resultCode;
    }

    public boolean isSuccess() {
        return resultCode == 200;
    }
}
