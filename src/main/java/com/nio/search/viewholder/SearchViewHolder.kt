/*
 * Base type for search result holders; each subclass fills its views from one SearchResultData and
 * wires the optional click listener.
 */
package com.nio.search.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nio.search.model.SearchResultData

abstract class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
{
    abstract fun bind(position: Int, data: SearchResultData, listener: View.OnClickListener?)
}
