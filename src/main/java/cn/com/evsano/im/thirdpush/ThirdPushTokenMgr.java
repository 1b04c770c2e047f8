package cn.com.evsano.im.thirdpush;

import android.text.TextUtils;

import cn.com.evsano.mqtt.HWPushController;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

/**
 * The device's token of the phone maker's push service (the Huawei channel's, which HuaweiPushService keeps),
 * handed to the IM SDK for offline pushes once both the token and the IM login are there.
 */
public class ThirdPushTokenMgr {
    /** The IM console's certificate id of the Huawei channel. */
    private static final long HUAWEI_BUSINESS_ID = 0;
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    /** Hands the token on to the IM SDK; without a token or an IM login there is nothing to hand on yet. */
    public void setPushTokenToTIM() {
        String token = HWPushController.register_id;
        if (TextUtils.isEmpty(token) || V2TIMManager.getInstance().getLoginUser() == null) {
            return;
        }
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(new V2TIMOfflinePushConfig(HUAWEI_BUSINESS_ID, token), null);
    }
}
