package nio.com.localserver.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import nio.com.localserver.Interface.BroadcastCallback;

/** Watches storage devices being mounted and removed, and restarts the local server on each change. */
final class BroadcastMonitor extends BroadcastReceiver {
    private final BroadcastCallback callback;

    BroadcastMonitor(Context context, BroadcastCallback callback) {
        this.callback = callback;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addDataScheme("file");
        context.getApplicationContext().registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.restart(context);
    }

    void unregister(Context context) {
        context.getApplicationContext().unregisterReceiver(this);
    }
}
