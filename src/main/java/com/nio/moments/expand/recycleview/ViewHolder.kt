/*
 * Holder that pairs each item view with its own clipper and a lateinit layout position, which must
 * be set before toString runs or it throws.
 */
package com.nio.moments.expand.recycleview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    internal lateinit var layoutItemPosition: ExpandableAdapter.ItemPosition

    internal val itemClipper = ItemClipper(itemView)

    override fun toString(): String {
        return "ViewHolder(layoutItemPosition=$layoutItemPosition, " +
            "itemClipper=$itemClipper," +
            "${super.toString()})"
    }

}
