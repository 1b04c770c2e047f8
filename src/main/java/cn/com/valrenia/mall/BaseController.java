/*
 * Exposes the application Context held by MallApp through a static accessor.
 */
package cn.com.valrenia.mall;

import android.content.Context;

public final class BaseController {

    public static Context getAppContext() {
        return MallApp.getContext();
    }
}
