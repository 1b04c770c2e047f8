/*
 * Decodes a service 3, command 16 reply made of an int count and that many Property items. The
 * items are available through getItems after unpack.
 */
package com.netease.nimlib.biz.response.push;

import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseType;
import com.netease.nimlib.net.protocol.model.Property;
import com.netease.nimlib.net.protocol.pack.PropertyUnpacker;
import com.netease.nimlib.net.protocol.pack.Unpacker;

import java.util.ArrayList;
import java.util.List;

@ResponseType(service = 3, command = "16")
public class ItemListResponse extends Response {
    private List<Property> items;

    public final List<Property> getItems() {
        return this.items;
    }

    @Override // com.netease.nimlib.biz.response.Response
    public final Unpacker unpack(Unpacker unpacker) throws Exception {
        int count = unpacker.readInt();
        // Pre-sizing the list with count means a negative count throws IllegalArgumentException.
        // With a count of 3, the loop reads three properties one after another.
        this.items = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            this.items.add(PropertyUnpacker.unpack(unpacker));
        }
        return null;
    }
}
