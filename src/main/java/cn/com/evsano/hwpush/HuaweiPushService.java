/*
 * Routes intents from the vendor push channel: a token intent stores the new token through the
 * push controller and then hands it to the token manager, and a pass-through intent forwards its
 * "message" extra to the controller's static receiver. The IntentService runs one intent at a time
 * on its worker thread, and onHandleIntent only delegates to onHandleWork.
 */
package cn.com.evsano.hwpush;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.evsano.im.thirdpush.ThirdPushTokenMgr;
import cn.com.evsano.mqtt.HWPushController;
import cn.com.evsano.mqtt.NextEVMQTT;

import timber.log.Timber;

/**
 * 处理华为推送的 token 和透传消息。
 */
public class HuaweiPushService extends IntentService {

    /**
     * job id
     */
    private static final int JOB_ID = 689;

    public HuaweiPushService() {
        super(HuaweiPushService.class.getSimpleName());
        // With redelivery off, an intent that was in progress when the process died is not sent
        // again, so that token or message is not reprocessed.
        setIntentRedelivery(false);
    }

    private void onGetToken(Intent intent) {
        String token = intent.getStringExtra("token");
        // A missing or empty token returns here, before any controller state is touched, so a
        // stored token is never replaced by an empty one.
        if (TextUtils.isEmpty(token)){
            return;
        }
        HWPushController controller = NextEVMQTT.getInstance().getHWPushController();
        controller.getTokenByLocal();
        controller.setHWPushReady();
        HWPushController.register_id = token;
        controller.saveTokenByLocal(token);
        controller.setHwPushRegId(token);
        controller.updateClientFile();
        // The token is handed to the IM side only after the controller has marked itself ready and
        // stored, saved and registered the token.
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onHandleWork(intent); //实质上是再调用的这里
    }


    protected void onHandleWork(Intent intent) {
        if (intent != null) {
            Timber.d("华为 push cli ---> " + intent.toString());
            String action = intent.getAction();
            // TextUtils.equals handles a null action, so an intent with no action or an unknown
            // action matches neither branch and is only logged.
            if (TextUtils.equals("cn.com.evsano.huawei.push.get_token",action)) {
                Timber.d("华为token push cli ---> " + intent.toString());
                onGetToken(intent);
            } else if (TextUtils.equals("cn.com.evsano.huawei.push.pass_through",action)){
                Timber.d("华为ON_PASS_THROUGH_MESSAGE push cli ---> " + intent.toString());
                String message = intent.getStringExtra("message");
                HWPushController.onHuaweiPushMsgReceiver(message);
            }
        }
    }
}
