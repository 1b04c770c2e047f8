/*
 * Reads one long from a service 3, command 15 reply and returns it through getValue. The value
 * stays 0 until unpack runs.
 */
package com.netease.nimlib.biz.response.push;

import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseType;
import com.netease.nimlib.net.protocol.pack.Unpacker;

@ResponseType(service = 3, command = "15")
public class LongResponse extends Response {
    private long value;

    public final long getValue() {
        return this.value;
    }

    @Override // com.netease.nimlib.biz.response.Response
    public final Unpacker unpack(Unpacker unpacker) throws Exception {
        this.value = unpacker.readLong();
        return null;
    }
}
