package cn.com.evsano.mqtt.msg.message;

import android.content.Context;

import java.util.HashMap;

/** What opening a push of one type does, with the push's data. */
public abstract class BaseBusiness {
    protected final Context mContext;
    protected final HashMap<String, String> map;

    public BaseBusiness(Context context, HashMap<String, String> dataMap) {
        mContext = context;
        map = dataMap;
    }

    public abstract void execute();
}
