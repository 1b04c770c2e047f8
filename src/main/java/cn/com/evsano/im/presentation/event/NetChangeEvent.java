/*
 * A lazily created singleton EventObserver. Its onRefresh passes the instance itself, the
 * connection flag and true to NotifyRunnerCache.notify.
 */
package cn.com.evsano.im.presentation.event;

import cn.com.evsano.im.presentation.business.recent.NotifyRunnerCache;

public class NetChangeEvent extends EventObserver {
    private static volatile NetChangeEvent sInstance;

    private NetChangeEvent() {
    }

    public static NetChangeEvent getInstance() {
        // The volatile field and the second check inside the lock make concurrent first calls
        // build exactly one instance.
        if (sInstance == null) {
            synchronized (NetChangeEvent.class) {
                if (sInstance == null) {
                    sInstance = new NetChangeEvent();
                }
            }
        }
        return sInstance;
    }

    public void onRefresh(boolean conneted) {
        NotifyRunnerCache.notify(this, conneted, true);
    }

}
