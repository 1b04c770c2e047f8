/*
 * Turns a tap in the city list into a city selection on the home activity, reading both the list
 * and the activity through static accessors on the fragment.
 */
package com.nio.so.destination.feature.main.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nio.so.commonlib.base.baseadapter.BaseAdapter
import com.nio.so.destination.data.CityData
import com.nio.so.destination.feature.main.DestinationHomeActivity

/**
 * 城市列表位置点击监听。
 *
 */
internal class CityListItemClickListener(private val fragment: CityListFragment) :
    BaseAdapter.OnItemClickListener {
    /**
     * 点击城市后回传给 Activity，并更新 Activity 的城市列表状态。
     *
     * @param adapter 触发点击的适配器。
     * @param itemView 当前点击的 item View。
     * @param position 当前点击位置。
     */
    override fun onItemClick(
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
        itemView: View?,
        position: Int,
    ) {
        if (CityListFragment.getCityList(fragment) != null) {
            // The position indexes the fragment's list directly, and a null entry skips the
            // selection.
            val city: CityData? = CityListFragment.getCityList(fragment)?.get(position)
            if (city != null) {
                val activity: DestinationHomeActivity? = CityListFragment.getHomeActivity(fragment)
                activity?.selectCity(city)
            }
        }
        // This runs whether or not a city was selected, so the flag is set to true even when the
        // list is null.
        val activity: DestinationHomeActivity? = CityListFragment.getHomeActivity(fragment)
        activity?.isCityListShown = true
    }
}
