/*
 * Passes the tapped city from the picker list to the PickCityView callback, then dismisses the
 * view.
 */
package com.nio.so.destination.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nio.so.commonlib.base.baseadapter.BaseAdapter
import com.nio.so.destination.data.CityData

internal class PickCityItemClickListener(
    private val cities: MutableList<CityData>,
    private val view: PickCityView,
) : BaseAdapter.OnItemClickListener {
    /**
     * 点击条目后回传选中城市并关闭弹窗。
     *
     * @param adapter 当前点击的 RecyclerView 适配器。
     * @param view 被点击的城市条目 View。
     * @param position 当前点击条目位置。
     */
    override fun onItemClick(
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder?>?,
        view: View?,
        position: Int,
    ) {
        if (PickCityView.getCallback(this.view) != null) {
            // position indexes cities directly, so this list must match what the adapter shows.
            PickCityView.getCallback(this.view)?.onCitySelected(cities[position])
        }
        // Dismiss runs even when no callback is set.
        this.view.dismiss()
    }
}
