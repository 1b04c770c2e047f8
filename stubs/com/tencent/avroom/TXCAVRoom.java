// Stand-in for the Tencent LiteAV SDK (native; not served here):
// the AV room's state that its tasks and QoS listener read: the user, the hardware counters and the listeners.
package com.tencent.avroom;

import android.os.Bundle;

import com.tencent.liteav.qos.QosListener;

import java.util.HashMap;
import java.util.Map;

public class TXCAVRoom {
    public static final String TAG = "TXCAVRoom";

    /** The encoder and queue counters, by their ids. */
    public static class HWData {
        private final Map<Integer, Long> values = new HashMap<>();

        public long getLongValue(int id) {
            Long value = values.get(id);
            return value == null ? 0 : value;
        }

        public void setLongValue(int id, long value) {
            values.put(id, value);
        }
    }

    public interface Listener {
        void onAVRoomEvent(long userId, int event, Bundle param);
    }

    public interface VideoEncoderBitrateListener {
        void onEncoderParamsChanged(int videoBitrate, int audioBitrate, int fps);
    }

    long mUserID;
    HWData mHWData;
    Listener mListener;
    VideoEncoderBitrateListener mVideoEncoderBitrateListener;

    public TXCAVRoom(long userId) {
        mUserID = userId;
    }

    public void setHWData(HWData data) {
        mHWData = data;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setVideoEncoderBitrateListener(VideoEncoderBitrateListener listener) {
        mVideoEncoderBitrateListener = listener;
    }

    /** The QoS module's view of this room. */
    public QosListener qosListener() {
        return new TXCAVRoomQosListener(this);
    }

    /** Tells the listener, as a task, that the room's link is gone. */
    public Runnable disconnectTask(Bundle param) {
        return new TXCAVRoomDisconnectTask(this, param);
    }
}
