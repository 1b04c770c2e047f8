/*
 * Consumer that receives a loaded ManagerRule for EstRuleActivity: it marks the loading view as
 * loaded, sets the report title on the navigation bar and loads the report content as HTML into
 * the web view through the Sensors tracking helper.
 */
package com.nio.moments.establish

import cn.com.evsano.common.base.views.loadingview.LoadingView

import com.nio.moments.entity.ManagerRule
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.functions.Consumer

internal class EstRuleActivityManagerRuleObserver(private val activity :EstRuleActivity ) : Consumer<ManagerRule> {

    override fun accept(it: ManagerRule) {
        LoadingView.switchState(activity.loadingView, LoadingView.STATUS_LOADED)
        activity.navigationBarView.setTitle(it.report?.title?.text)
        SensorsDataAutoTrackHelper.loadDataWithBaseURL(activity.webView, null, it.report?.content?.text, "text/html", "utf-8", null)
    }

}
