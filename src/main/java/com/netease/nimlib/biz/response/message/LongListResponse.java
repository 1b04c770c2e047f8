/*
 * Decodes a service 7, command 15 reply into a list of Property items, followed by a timestamp and
 * a type byte. The getters return these values after unpack has run.
 */
package com.netease.nimlib.biz.response.message;

import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseType;
import com.netease.nimlib.net.protocol.model.Property;
import com.netease.nimlib.net.protocol.pack.PropertyUnpacker;
import com.netease.nimlib.net.protocol.pack.Unpacker;

import java.util.ArrayList;
import java.util.List;

@ResponseType(service = 7, command = "15")
public class LongListResponse extends Response {
    private List<Property> items;
    private long timestamp;
    private byte type;

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final List<Property> getItems() {
        return this.items;
    }

    public final byte getType() {
        return this.type;
    }

    @Override // com.netease.nimlib.biz.response.Response
    public final Unpacker unpack(Unpacker unpacker) throws Exception {
        // The count prefix sets the list's initial capacity. A negative count makes the ArrayList
        // constructor throw IllegalArgumentException before any item is read.
        int count = unpacker.readInt();
        this.items = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            this.items.add(PropertyUnpacker.unpack(unpacker));
        }
        // The timestamp and type come after all the items, so they are read correctly only once
        // the loop has consumed exactly count properties.
        this.timestamp = unpacker.readLong();
        this.type = unpacker.readByte();
        return null;
    }
}
