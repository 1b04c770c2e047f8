/*
 * Calls reload on the given FeeDetailActivity for every reload event, whatever reloadType is.
 */
package com.nio.so.edriver.feature.detail

import android.view.View
import com.nio.so.commonlib.view.LoadDataLayout

/**
 * @description 重新加载点击
 */
class FeeDetailReloadListener(private val activity: FeeDetailActivity) : LoadDataLayout.OnReloadListener {
    override fun onReload(v: View, reloadType: Int) {
        activity.reload()
    }
}
