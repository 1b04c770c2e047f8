// Stand-in for the NetEase IM SDK (com.netease.nimlib, no artifact served here; the repo holds some of its internal classes):
// reads one property map written by Packer.putProperty.
package com.netease.nimlib.net.protocol.pack;

import com.netease.nimlib.net.protocol.model.Property;

public final class PropertyUnpacker {
    private PropertyUnpacker() {
    }

    public static Property unpack(Unpacker unpacker) {
        Property property = new Property();
        int size = unpacker.readInt();
        for (int i = 0; i < size; i++) {
            int key = unpacker.readInt();
            property.putString(key, unpacker.readString("utf-8"));
        }
        return property;
    }
}
