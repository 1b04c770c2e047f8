package com.umeng.analytics.pro;

import java.nio.ByteBuffer;

/* Stand-in for a piece of the Umeng SDK's serialization (vendor SDK, not served): copies and prints binary values. */
public final class ByteBufferUtil {
    public static ByteBuffer copyBinary(ByteBuffer source) {
        if (source == null) {
            return null;
        }
        ByteBuffer copy = ByteBuffer.allocate(source.remaining());
        copy.put(source.duplicate());
        copy.flip();
        return copy;
    }

    /** The bytes in hex, separated by spaces. */
    public static void appendBinary(ByteBuffer buffer, StringBuilder builder) {
        ByteBuffer bytes = buffer.duplicate();
        while (bytes.hasRemaining()) {
            builder.append(String.format("%02X", bytes.get()));
            if (bytes.hasRemaining()) {
                builder.append(' ');
            }
        }
    }
}
