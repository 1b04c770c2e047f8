// Stand-in for the Tencent LiteAV SDK (native; not served here):
// the AV room's event codes.
package com.tencent.avroom;

public final class TXCAVRoomConstants {
    public static final int AVROOM_WARNING_DISCONNECT = 1101;

    private TXCAVRoomConstants() {
    }
}
