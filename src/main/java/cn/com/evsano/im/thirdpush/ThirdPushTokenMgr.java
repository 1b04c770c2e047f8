package cn.com.evsano.im.thirdpush;

/**
 * The device's token of the phone maker's push service, handed to the IM SDK for offline pushes. No push service
 * registers here (the app carries none of their SDKs), so there is no token and nothing to hand on.
 */
public class ThirdPushTokenMgr {
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    /** Hands the token on to the IM SDK; without a push service there is none, and the SDK keeps no offline push. */
    public void setPushTokenToTIM() {
    }
}
