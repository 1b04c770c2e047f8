/*
 * Reacts to the status of a Bluetooth quiet-mode command for the fragment held by the click
 * handler. Any status update, null included, stops the switch's loading state; only Fail or
 * Timeout also shows a failure toast.
 */
package com.nio.pe.oss.mypowerhome.library.view.setting

import androidx.lifecycle.Observer
import com.nio.pe.oss.mypowerhome.library.service.model.CommandExecutionResult
import com.nio.pe.oss.mypowerhome.library.util.ToastUtils

class BlueToothCommandStatusObserver(private val outer: PowerCaptainSettingBlueToothClickHandler) : Observer<CommandExecutionResult.Status> {


    override fun onChanged(t: CommandExecutionResult.Status?) {
        onStatusChanged(t)
    }


    private fun onStatusChanged(status: CommandExecutionResult.Status?) {
        // Stopped first so the switch is released whatever the outcome.
        outer.fragment.mBinding.quietModeSwitch.stopLoading()

        if (status == CommandExecutionResult.Status.Fail || status == CommandExecutionResult.Status.Timeout) {
            ToastUtils.showToast(outer.fragment.context, "设置失败")
        }
    }

}
