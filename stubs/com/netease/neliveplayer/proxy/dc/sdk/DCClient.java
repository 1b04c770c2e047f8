// Stand-in for the NetEase live player SDK (com.netease.neliveplayer, no artifact served here):
// the data-collection client; it has no server here and keeps the GPS fixes reported to it.
package com.netease.neliveplayer.proxy.dc.sdk;

import com.netease.neliveplayer.proxy.dc.sdk.model.NIMLocation;

import java.util.ArrayList;
import java.util.List;

public final class DCClient {
    private static final List<NIMLocation> COLLECTED = new ArrayList<>();

    private DCClient() {
    }

    public static synchronized void notifyGPSCollected(NIMLocation location) {
        COLLECTED.add(location);
    }

    public static synchronized List<NIMLocation> collected() {
        return new ArrayList<>(COLLECTED);
    }
}
