package cn.com.evsano.app.community.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.model.CommunityTagBean

/** A first-level tag row: its name, marked when it is the one picked. */
class CommunityTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(tag: CommunityTagBean) {
        (itemView as TextView).text = tag.name
        itemView.isSelected = tag.isSelected
    }
}
