package cn.com.evsano.im.presentation.event;

import cn.com.evsano.im.presentation.business.recent.NotifyRunnerCache;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;

/** Tells its observers the id of each message that its sender revoked; listening starts with the first getInstance. */
public class V2MessageRevokedManager extends EventObserver {
    private static volatile V2MessageRevokedManager instance;

    private V2MessageRevokedManager() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvMessageRevoked(String msgID) {
                NotifyRunnerCache.notify(V2MessageRevokedManager.this, msgID, true);
            }
        });
    }

    public static V2MessageRevokedManager getInstance() {
        if (instance == null) {
            synchronized (V2MessageRevokedManager.class) {
                if (instance == null) {
                    instance = new V2MessageRevokedManager();
                }
            }
        }
        return instance;
    }
}
