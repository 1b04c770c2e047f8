package com.nio.vomconfuisdk.feature.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An adapter that reports taps on its items and their selection changes. */
abstract class BAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    fun interface OnItemClickListener {
        fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int)
    }

    fun interface OnItemSelectListener {
        fun onItemSelect(adapter: RecyclerView.Adapter<*>, view: View, position: Int, selected: Boolean)
    }

    protected var clickListener: OnItemClickListener? = null
    protected var selectListener: OnItemSelectListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        clickListener = listener
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        selectListener = listener
    }
}
