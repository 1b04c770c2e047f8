package com.nio.so.destination.feature.main.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.so.destination.R

/**
 * 城市选择列表适配器。
 */
class CityListAdapter {

    /**
     * 城市 ViewHolder。
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** 城市名称文本。 */
        val cityNameView: TextView

        /**
         * Runs once per holder; a missing view id in the item layout throws here.
         */
        init {
            cityNameView = itemView.findViewById(R.id.tv_destination_item_city_name)
        }
    }
}
