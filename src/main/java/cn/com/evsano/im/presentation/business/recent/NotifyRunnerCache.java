package cn.com.evsano.im.presentation.business.recent;

import android.os.Handler;
import android.os.Looper;

import cn.com.evsano.im.presentation.event.EventObserver;

/** Hands an event to a hub's observers, on the main thread when asked. */
public class NotifyRunnerCache {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NotifyRunnerCache() {
    }

    public static void notify(EventObserver observer, Object event, boolean onMainThread) {
        if (onMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> observer.notifyEvent(event));
        } else {
            observer.notifyEvent(event);
        }
    }
}
