package com.nio.lib.unlock.tsp.data;

/** What generating a virtual key answers: the result code as the one byte that goes to the gate. */
public class VirtualKeyGenerateData {
    /** A failure code (zero or below) travels as its low byte. */
    public static byte getResultCodeByte(int resultCode) {
        return (byte) resultCode;
    }
}
