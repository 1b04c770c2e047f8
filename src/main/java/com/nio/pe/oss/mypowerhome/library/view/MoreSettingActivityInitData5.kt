/*
 * Observer of a string result in MoreSettingActivity: a null value sets the status view to status
 * 2 and shows a toast, and the first emission also subscribes to viewModel.versionInfo.
 */
package com.nio.pe.oss.mypowerhome.library.view

import androidx.lifecycle.Observer
import com.nio.pe.oss.mypowerhome.library.util.ToastUtils

internal class MoreSettingActivityInitData5(
        val activity: MoreSettingActivity
) : Observer<String> {
    private var versionInfoObserved = false

    override fun onChanged(it: String?) {
        if (it == null) {
            activity.binding.statusView.setStatus(2)
            ToastUtils.showToast(activity, "获取版本信息失败")
        }
        // The flag keeps that subscription to one; without it every emission would attach another
        // MoreSettingActivityInitData51 to versionInfo.
        if (!versionInfoObserved) {
            versionInfoObserved = true
            activity.viewModel.versionInfo.observe(activity, MoreSettingActivityInitData51(this))
        }
    }
}
