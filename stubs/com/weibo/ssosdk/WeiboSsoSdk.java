// Stand-in for the Weibo SSO SDK (com.weibo.ssosdk; its server cannot be reached here): keeps the visitor id (aid)
// of this device and refreshes it once a day on a daemon thread (WeiboSsoSdk$1); a refresh records the id it sent.
package com.weibo.ssosdk;

import java.util.ArrayList;
import java.util.List;

public class WeiboSsoSdk {
    /** The visitor login this device holds. */
    public static final class VisitorLoginInfo {
        private final String aid;

        VisitorLoginInfo(String aid) {
            this.aid = aid;
        }

        public String a() {
            return aid;
        }
    }

    private static WeiboSsoSdk instance;
    private VisitorLoginInfo info;
    private final String storedAid;
    private final List<String> refreshes = new ArrayList<>();

    private WeiboSsoSdk(String storedAid) {
        this.storedAid = storedAid == null ? "" : storedAid;
        Thread refresher = new Thread(new WeiboSsoSdk$1(this), "weibo-sso-refresh");
        refresher.setDaemon(true);
        refresher.start();
    }

    public static synchronized WeiboSsoSdk a() {
        if (instance == null) {
            instance = new WeiboSsoSdk("");
        }
        return instance;
    }

    static VisitorLoginInfo a(WeiboSsoSdk sdk) {
        return sdk.info;
    }

    static String b(WeiboSsoSdk sdk) {
        return sdk.storedAid;
    }

    /** A refresh of the visitor id (mode 1 = first, 2 = daily): the id sent becomes the one held. */
    static synchronized void a(WeiboSsoSdk sdk, String aid, int mode) {
        sdk.refreshes.add(mode + ":" + aid);
        sdk.info = new VisitorLoginInfo(aid);
    }

    public synchronized List<String> refreshes() {
        return new ArrayList<>(refreshes);
    }
}
