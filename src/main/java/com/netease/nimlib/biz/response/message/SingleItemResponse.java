/*
 * Decodes a single Property from replies tagged service 7 with command 2 or 101. The item stays
 * null until unpack is called.
 */
package com.netease.nimlib.biz.response.message;

import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseType;
import com.netease.nimlib.net.protocol.model.Property;
import com.netease.nimlib.net.protocol.pack.PropertyUnpacker;
import com.netease.nimlib.net.protocol.pack.Unpacker;

@ResponseType(service = 7, command = {"2", "101"})
public class SingleItemResponse extends Response {
    private Property item;

    public final Property getItem() {
        return this.item;
    }

    @Override // com.netease.nimlib.biz.response.Response
    public final Unpacker unpack(Unpacker unpacker) throws Exception {
        this.item = PropertyUnpacker.unpack(unpacker);
        // Nothing is read after the property, so any later bytes stay in the unpacker.
        return null;
    }
}
