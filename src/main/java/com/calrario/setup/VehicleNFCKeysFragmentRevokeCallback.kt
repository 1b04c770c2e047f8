package com.calrario.setup

import com.calrario.common.toast
import com.nio.lib.unlock.tsp.api.NioVirtualKeyManager

/** The revoke's answer: the list is read again, or the refusal shown. */
internal class VehicleNFCKeysFragmentRevokeCallback(private val listener: VehicleNFCKeysFragmentPreferenceClickListener) :
    NioVirtualKeyManager.Callback<Any?> {
    override fun success(result: Any?) {
        listener.fragment.loadingDialog.dismiss()
        listener.fragment.loadKeys()
    }

    override fun fail(code: String?, msg: String?) {
        listener.fragment.loadingDialog.dismiss()
        listener.fragment.context?.toast(msg ?: "撤销失败")
    }
}
