/*
 * Receives a CommonOptionBean from an Rx stream and forwards it to the UI thread. There
 * SelectVersionActivityOnCreate5Runnable handles it together with the activity.
 */
package com.nio.vomconfuisdk.feature.car

import com.nio.vomconfuisdk.bean.CommonOptionBean
import io.reactivex.functions.Consumer

internal class SelectVersionActivityOnCreate5(private val activity: SelectVersionActivity) :
    Consumer<CommonOptionBean> {
    override fun accept(t: CommonOptionBean) {
        activity.runOnUiThread(SelectVersionActivityOnCreate5Runnable(activity, t))
    }
}
