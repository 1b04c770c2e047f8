/*
 * Toggles the sort panel. It marks the filter item that matches the current sort, collapses the
 * bottom sheet if it is expanded or dragging, flips the open flag, then records the click.
 */
package cn.com.evsano.chargingmap.view

import android.view.View
import cn.com.evsano.chargingpile.statistics.TrackEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 地图Activity排序点击监听
 */
class SortClickListener(private val activity: MapActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Without a view model, only the click is tracked; nothing is marked or toggled.
        if (activity.viewModel == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }

        for (filterItem in activity.filterAdapter.datas) {
            if ((filterItem?.sort) == activity.viewModel.sortLiveData.value) {
                filterItem?.isSelected = true
            } else {
                filterItem?.isSelected = false
            }
        }
        activity.filterAdapter.notifyDataSetChanged()

        if (activity.binding.bottomSheet.isExpanded || activity.binding.bottomSheet.isDragging) {
            activity.binding.bottomSheet.collapse()
        }

        // A flag that is not yet set counts as closed, so the first click opens the panel.
        val sortOpened: Boolean = activity.viewModel.sortOpened.value ?: false
        activity.viewModel.sortOpened.setValue(!sortOpened)
        TrackEvent.trackFilterClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
