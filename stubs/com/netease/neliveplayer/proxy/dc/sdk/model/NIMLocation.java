// Stand-in for the NetEase live player SDK (com.netease.neliveplayer, no artifact served here):
// one reported fix.
package com.netease.neliveplayer.proxy.dc.sdk.model;

public final class NIMLocation {
    public final int type;
    public final int coordinateType;
    public final double latitude;
    public final double longitude;
    public final double altitude;
    public final float accuracy;
    public final long time;

    public NIMLocation(int type, int coordinateType, double latitude, double longitude, double altitude, float accuracy, long time) {
        this.type = type;
        this.coordinateType = coordinateType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.time = time;
    }
}
