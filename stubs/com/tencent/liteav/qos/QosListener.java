// Stand-in for the Tencent LiteAV SDK (native; not served here):
// what the QoS module asks of a stream.
package com.tencent.liteav.qos;

public interface QosListener {
    int onGetQueueInputSize();

    int onGetQueueOutputSize();

    int onGetVideoQueueCurrentCount();

    int onGetVideoQueueMaxCount();

    int onGetVideoDropCount();

    int onGetBandwidthEst();

    int onGetEncoderRealBitrate();

    void onEnableDropStatusChanged(boolean enable);

    void onEncoderParamsChanged(int videoBitrate, int audioBitrate, int fps);
}
