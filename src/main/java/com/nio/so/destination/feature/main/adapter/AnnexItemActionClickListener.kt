/*
 * Forwards an action-button click for a fixed item position to the adapter's child view listener,
 * then records the click for analytics.
 */
package com.nio.so.destination.feature.main.adapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 附加 item 操作按钮点击监听适配器。
 */
internal class AnnexItemActionClickListener(
    private val adapter: AnnexListAdapter,
    private val position: Int,
) : View.OnClickListener {
    /** 转发附加项操作按钮点击。 */
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // With no listener attached, the click is ignored but still tracked.
        adapter.childViewListener?.onAnnexItemAction(adapter, position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
