package nio.com.localserver.Interface;

import android.content.Context;

/** Told when the storage devices change, so that the local server serves the new roots. */
public interface BroadcastCallback {
    void restart(Context context);
}
