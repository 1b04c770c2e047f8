/*
 * RxJava consumer that calls updateTransferState with false on the activity each time a Long
 * arrives; the value is unused.
 */
package com.nio.pe.oss.mypowerhome.library.view

import io.reactivex.functions.Consumer

internal class MoreSettingActivityIsAbleToTransferCharger1(
        val activity: MoreSettingActivity
) : Consumer<Long> {
    override fun accept(aLong: Long?) {
        activity.updateTransferState(false)
    }
}
