/*
 * Static helpers that pass a login or logout straight to the V2TIMManager singleton. Login first
 * logs the identify, then checks its arguments.
 */
package cn.com.evsano.im.presentation.business;

import cn.com.evsano.im.presentation.ImPresentation;
import cn.com.evsano.im.statistics.PerformanceEvent;

import com.nio.statistics.NioStats;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import timber.log.Timber;

public class LoginBusiness {
    private static final String TAG = "LoginBusiness";

    /**
     * The private constructor means no instances are made; both methods are static.
     */
    private LoginBusiness() {

    }

    public static void loginIm(final String identify, final String userSig, V2TIMCallback callback) {
        Timber.tag(TAG).d("loginIm identify=" + (identify == null ? "" : identify), new Object[0]);
        // A null identify or userSig is reported to the callback through onError.
        if (identify == null || userSig == null) {
            // With a null callback, bad input is dropped and nothing is reported.
            if (callback != null) {
                callback.onError(6017, "identify or userSig is null");
            }
            return;
        }
        // NioStats.d runs only for input that passed the null check, just before the SDK login
        // call.
        NioStats.d(ImPresentation.getContext(), PerformanceEvent.APP_IM_TENCENT_LOGIN_DURATION);
        V2TIMManager.getInstance().login(identify, userSig, callback);
    }


    public static void logout(V2TIMCallback callback) {
        V2TIMManager.getInstance().logout(callback);
    }
}
