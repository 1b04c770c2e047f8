// Stand-in for the WeChat and Weibo sign-in SDKs (their apps cannot run here): the provider's consent is taken as
// given and the SDK's answer, an authorization code for this app and network, is handed back at once.
package cn.com.evsano.stub.auth;

import android.content.Context;

import java.util.UUID;

public final class ThirdPartyAuth {
    public interface Callback {
        void onAuthorized(String network, String code);

        void onFailed(String network, String reason);
    }

    private ThirdPartyAuth() {
    }

    /** Only "wechat" and "weibo" are providers; the code names the app, the network and a fresh nonce. */
    public static void authorize(Context context, String network, Callback callback) {
        if (!"wechat".equals(network) && !"weibo".equals(network)) {
            callback.onFailed(network, "unknown provider " + network);
            return;
        }
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        callback.onAuthorized(network, network + ":" + context.getPackageName() + ":" + nonce);
    }
}
