/*
 * Shows a sync-failure toast for CoverControlBlueToothFragment when the result is false or null; a
 * true result shows nothing.
 */
package com.nio.pe.oss.mypowerhome.library.view.setting

import androidx.lifecycle.Observer
import com.nio.pe.oss.mypowerhome.library.util.ToastUtils

class SyncResultObserver(private val fragment: CoverControlBlueToothFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        onSyncResult(t)
    }

    private fun onSyncResult(result: Boolean?) {

        if (result != true) {

            ToastUtils.showToast(fragment.context, "同步失败")
        }
    }
}
