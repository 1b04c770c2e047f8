package cn.com.evsano.mqtt.msg.performer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/** Opens the screen that a push's data names. */
public abstract class BasePerformer {
    protected final Context mContext;
    protected final HashMap<String, String> map;

    public BasePerformer(Context context, HashMap<String, String> map) {
        mContext = context;
        this.map = map;
    }

    public abstract void execute();

    /** Starts the screen; from outside an Activity (a service) in a new task. */
    protected void baseExecute(Class<? extends Activity> target, Intent intent) {
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
