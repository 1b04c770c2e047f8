package com.xiaomi.assemble.control;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.AbstractPushManager;

import java.util.UUID;

/**
 * Stand-in for the MiPush SDK's Huawei channel with Huawei's push SDK behind it (vendor jars and a device service,
 * not served): register() hands the app a new device token, as Huawei's push service would, through the app's
 * token action.
 */
public class HmsPushManager implements AbstractPushManager {
    private final Context context;

    private HmsPushManager(Context context) {
        this.context = context;
    }

    public static HmsPushManager newInstance(Context context) {
        return new HmsPushManager(context);
    }

    @Override
    public void register() {
        context.startService(new Intent("cn.com.evsano.huawei.push.get_token").setPackage(context.getPackageName())
                .putExtra("token", UUID.randomUUID().toString()));
    }
}
