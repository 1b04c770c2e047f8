/*
 * Feeds QoS statistics from the room's hardware data to the QoS engine and passes changed encoder
 * settings on to the room's bitrate listener. Each statistic reads keyed long values from
 * avRoom.mHWData at call time. It returns 0 while that object is null and narrows the result to
 * int.
 */
package com.tencent.avroom;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.qos.QosListener;

class TXCAVRoomQosListener implements QosListener {
    @Override
    public int onGetQueueInputSize() {
        // Sums two keyed values. Each read has its own null guard, so a null mHWData gives 0.
        long nVideoQueueSize = 0;
        if (avRoom.mHWData != null) {
            nVideoQueueSize = avRoom.mHWData.getLongValue(7002);
        }
        if (avRoom.mHWData != null) {
            nVideoQueueSize += avRoom.mHWData.getLongValue(7001);
        }
        return (int) nVideoQueueSize;
    }

    @Override
    public int onGetQueueOutputSize() {
        if (avRoom.mHWData == null)
            return 0;

        long nVideoSize = 0;
        nVideoSize += avRoom.mHWData.getLongValue(7004);
        nVideoSize += avRoom.mHWData.getLongValue(7003);

        return (int) nVideoSize;
    }

    @Override
    public int onGetVideoQueueCurrentCount() {
        if (avRoom.mHWData == null)
            return 0;
        return (int) avRoom.mHWData.getLongValue(7005);
    }

    @Override
    public int onGetVideoQueueMaxCount() {
        // Fixed maximum that is not read from mHWData.
        return 5;
    }

    @Override
    public int onGetVideoDropCount() {
        if (avRoom.mHWData == null)
            return 0;
        return (int) avRoom.mHWData.getLongValue(7007);
    }

    @Override
    public int onGetBandwidthEst() {
        return 0;
    }

    @Override
    public int onGetEncoderRealBitrate() {
        int EncoderRealBitrate = 0;
        if (avRoom.mHWData != null) {
            EncoderRealBitrate = (int)avRoom.mHWData.getLongValue(4002);
        }
        return EncoderRealBitrate;
    }

    @Override
    public void onEnableDropStatusChanged(boolean enable) {
    }

    @Override
    public void onEncoderParamsChanged(int videoBitrate, int audioBitrate, int fps) {
        // A zero video bitrate is ignored completely, so neither the listener nor the log sees it.
        if (videoBitrate != 0) {
            if (avRoom.mVideoEncoderBitrateListener != null) {
                avRoom.mVideoEncoderBitrateListener.onEncoderParamsChanged(videoBitrate, audioBitrate, fps);
            }
            TXCLog.i(TXCAVRoom.TAG, "onEncoderParamsChanged:" + videoBitrate);
        }
    }

    TXCAVRoomQosListener(TXCAVRoom avRoom) {
        this.avRoom = avRoom;
    }

    /**
     * Shared room whose mHWData and listener are read again on every callback.
     */
    final TXCAVRoom avRoom;
}
