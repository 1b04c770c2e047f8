package com.nio.vomcore;

import android.content.Context;

import cn.com.evsano.account.AccountManager;
import com.nio.vomuicore.statis.StatMap;
import com.nio.vomuicore.statis.StatisticsHelper;

/** The vehicle-order core: sign-in state (the app's AccountManager), the server environment and statistics events. */
public final class VomCore {
    public enum Env { DEBUG, UAT, RC, PRODUCTION }

    private static final VomCore INSTANCE = new VomCore();

    private Env env = Env.PRODUCTION;

    private VomCore() {
    }

    public static VomCore getInstance() {
        return INSTANCE;
    }

    public Env getEnv() {
        return env;
    }

    public void setEnv(Env env) {
        this.env = env;
    }

    public boolean isLogin() {
        return AccountManager.getInstance().isLogin();
    }

    public String getUserAccount() {
        return AccountManager.getInstance().getAccountId();
    }

    public void trackEvent(Context context, String event) {
        StatisticsHelper.onEvent(event, new StatMap());
    }
}
