/*
 * Runnable that passes the stored bundle to the room's listener as a disconnect warning for the
 * room's user ID when run.
 */
package com.tencent.avroom;

import android.os.Bundle;

class TXCAVRoomDisconnectTask implements Runnable {
    @Override
    public void run() {
        avRoom.mListener.onAVRoomEvent(avRoom.mUserID, TXCAVRoomConstants.AVROOM_WARNING_DISCONNECT, bundle);
    }

    final Bundle bundle;
    final TXCAVRoom avRoom;

    TXCAVRoomDisconnectTask(TXCAVRoom avRoom, Bundle bundle) {
        this.avRoom = avRoom;
        this.bundle = bundle;
    }
}
