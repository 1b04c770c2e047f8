/*
 * Receives a SubsidyBean from an Rx stream and forwards it to the UI thread for
 * SelectVersionActivityOnCreate7Runnable.
 */
package com.nio.vomconfuisdk.feature.car

import com.nio.vomuicore.domain.bean.SubsidyBean
import io.reactivex.functions.Consumer

internal class SelectVersionActivityOnCreate7(private val activity: SelectVersionActivity) :
    Consumer<SubsidyBean> {
    override fun accept(t: SubsidyBean) {
        activity.runOnUiThread(SelectVersionActivityOnCreate7Runnable(activity, t))
    }
}
