package com.nio.so.destination.feature.main.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.so.destination.R

/**
 * 车型选择列表适配器。
 */
class CarModelListAdapter {

    /**
     * 当前车辆地址列表 ViewHolder。
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** 目的地标题。 */
        val addressView: TextView = itemView.findViewById(R.id.tvDestinationItemAddress)

        /** 目的地详细地址。 */
        val addressDetailView: TextView = itemView.findViewById(R.id.tvDestinationItemAddressDetail)

        /** 标题与详细地址之间的分割线。 */
        val splitLine: TextView = itemView.findViewById(R.id.vDestinationItemSplitLine)

        /** 地址容器。 */
        val addressContainer: LinearLayout =
            itemView.findViewById(R.id.llDestinationItemAddressContainer)
    }
}
