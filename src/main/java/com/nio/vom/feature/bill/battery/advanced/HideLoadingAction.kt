/*
 * An Rx Action whose run only hides the loading state of the given AdvancedRepayActivity.
 */
package com.nio.vom.feature.bill.battery.advanced

import io.reactivex.functions.Action

class HideLoadingAction(private val activity: AdvancedRepayActivity) : Action {
    override fun run() {
        activity.hideLoading()
    }

}
