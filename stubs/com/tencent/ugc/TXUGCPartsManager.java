// Stand-in for the Tencent UGC SDK: the recorded parts of a clip.
package com.tencent.ugc;

import java.util.ArrayList;
import java.util.List;

public final class TXUGCPartsManager {
    private final List<String> paths = new ArrayList<>();
    private long duration;

    public long getDuration() {
        return duration;
    }

    public List<String> getPartsPathList() {
        return new ArrayList<>(paths);
    }

    public void deleteAllParts() {
        paths.clear();
        duration = 0;
    }
}
