// Stand-in for the NetEase IM SDK (com.netease.nimlib, no artifact served here; the repo holds some of its internal classes):
// the body writer of a protocol request, little-endian; strings are an int length and UTF-8 bytes.
package com.netease.nimlib.net.protocol.pack;

import com.netease.nimlib.net.protocol.model.Property;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Packer {
    private ByteBuffer buffer = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);

    private void ensure(int more) {
        if (buffer.remaining() < more) {
            ByteBuffer bigger = ByteBuffer.allocate((buffer.capacity() + more) * 2).order(ByteOrder.LITTLE_ENDIAN);
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
    }

    public Packer putInt(int value) {
        ensure(4);
        buffer.putInt(value);
        return this;
    }

    public Packer putLong(long value) {
        ensure(8);
        buffer.putLong(value);
        return this;
    }

    public Packer putBoolean(boolean value) {
        ensure(1);
        buffer.put((byte) (value ? 1 : 0));
        return this;
    }

    public Packer putString(String value) {
        byte[] bytes = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
        putInt(bytes.length);
        ensure(bytes.length);
        buffer.put(bytes);
        return this;
    }

    /** A numeric id sent as a long. */
    public Packer putStringAsLong(String value) {
        return putLong(Long.parseLong(value));
    }

    /** A property map: its size, then each key and value. */
    public Packer putProperty(Property property) {
        putInt(property.size());
        for (Map.Entry<Integer, String> entry : property.entries().entrySet()) {
            putInt(entry.getKey());
            putString(entry.getValue());
        }
        return this;
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, bytes, 0, bytes.length);
        return bytes;
    }
}
