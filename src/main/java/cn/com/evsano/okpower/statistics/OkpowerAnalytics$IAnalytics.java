/*
 * Declares a single call that reports a named event, with a property map and a Context.
 */
package cn.com.evsano.okpower.statistics;

import android.content.Context;

import java.util.Map;

public interface OkpowerAnalytics$IAnalytics {

    void track(Context context, String event, Map<String, Object> properties);

}
