/*
 * Decodes a service 6, command 1 reply: an int count followed by that many Property items, read in
 * order.
 */
package com.netease.nimlib.biz.response.misc;

import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseType;
import com.netease.nimlib.net.protocol.model.Property;
import com.netease.nimlib.net.protocol.pack.PropertyUnpacker;
import com.netease.nimlib.net.protocol.pack.Unpacker;

import java.util.ArrayList;
import java.util.List;

@ResponseType(service = 6, command = "1")
public class ListResponse extends Response {
    private List<Property> items;

    public final List<Property> getItems() {
        return this.items;
    }

    @Override // com.netease.nimlib.biz.response.Response
    public final Unpacker unpack(Unpacker unpacker) throws Exception {
        // The list is created before the count is read. A zero or negative count therefore leaves
        // an empty list instead of throwing, unlike the pre-sized lists in the other list
        // responses.
        this.items = new ArrayList();
        int count = unpacker.readInt();
        for (int i = 0; i < count; i++) {
            this.items.add(PropertyUnpacker.unpack(unpacker));
        }
        return null;
    }
}
