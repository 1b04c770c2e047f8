/*
 * Shows city names in a RecyclerView: the base adapter supplies the items, and this class inflates
 * each row and writes the city name into its text view.
 */
package com.nio.so.destination.feature.main.adapter

import android.view.View
import android.widget.TextView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nio.so.commonlib.base.baseadapter.BaseAdapter
import com.nio.so.destination.R
import com.nio.so.destination.data.CityData

/**
 * 城市选择列表适配器。
 */
class CityListAdapter : BaseAdapter<CityData>() {
    /**
     * Rows are inflated with attachToRoot false so the RecyclerView can add them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.destination_item_city, parent, false))

    /**
     * The cast holds because every holder is created by onCreateViewHolder here.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: CityData) {
        (holder as ViewHolder).cityNameView.text = item.cityName
    }

    /**
     * 城市 ViewHolder。
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** 城市名称文本。 */
        val cityNameView: TextView

        init {
            cityNameView = itemView.findViewById(R.id.tv_destination_item_city_name)
        }
    }
}
