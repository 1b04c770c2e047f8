/*
 * Switches the sort arrow icon and shows or hides the filter condition container as the observed
 * open flag changes.
 */
package cn.com.evsano.chargingmap.view

import android.view.View
import androidx.lifecycle.Observer
import cn.com.evsano.map.R

/**
 * 地图Activity筛选可见化监听
 */
class FilterVisibilityObserver(private val activity: MapActivity) : Observer<Boolean> {

    override fun onChanged(isSortOpen: Boolean?) {
        if (true == isSortOpen) {
            activity.binding.sortArrow.setImageResource(R.drawable.chargingmap_triangle_up_nio_color)
            activity.binding.filterConditionContainer.visibility = View.VISIBLE
        } else if (false == isSortOpen) {
            activity.binding.sortArrow.setImageResource(R.drawable.chargingmap_triangle_down)
            activity.binding.filterConditionContainer.visibility = View.GONE
        }
    }

}
