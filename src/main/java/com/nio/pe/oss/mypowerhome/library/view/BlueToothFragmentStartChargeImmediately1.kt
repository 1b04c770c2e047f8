/*
 * Observer of start-charge request results: a null request is ignored, true data triggers no
 * action, and false data shows a toast through the fragment's context.
 */
package com.nio.pe.oss.mypowerhome.library.view

import androidx.lifecycle.Observer
import com.nio.pe.oss.mypowerhome.library.service.repository.BlueToothRepository.BlueToothRequest
import com.nio.pe.oss.mypowerhome.library.util.ToastUtils

internal class BlueToothFragmentStartChargeImmediately1(
        val fragment: BlueToothFragment
) : Observer<BlueToothRequest<Any>> {
    override fun onChanged(it: BlueToothRequest<Any>?) {
        if (it != null) {
            // The == checks mean null or non-Boolean data matches neither branch and is ignored.
            if (it.data == true) {

            } else if (it.data == false) {
                ToastUtils.showToast(fragment.context, "开始充电失败")
            }
        }
    }
}
