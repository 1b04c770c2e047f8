// Stand-in for the NetEase IM SDK (com.netease.nimlib, no artifact served here; the repo holds some of its internal classes):
// the SDK's session state: whether pushes also go to this device while another one is online.
package com.netease.nimlib.biz;

public final class BizState {
    private static boolean multiportPushOpen = true;

    private BizState() {
    }

    public static boolean isMultiportPushOpen() {
        return multiportPushOpen;
    }

    public static void setMultiportPushOpen(boolean open) {
        multiportPushOpen = open;
    }
}
