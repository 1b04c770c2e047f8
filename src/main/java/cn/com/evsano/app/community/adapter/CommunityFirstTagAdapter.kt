package cn.com.evsano.app.community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.app.community.viewholder.CommunityTagViewHolder
import cn.com.evsano.model.CommunityTagBean

/** The first-level tags; a tap on one not yet picked goes to [clickListener]. */
class CommunityFirstTagAdapter : RecyclerView.Adapter<CommunityTagViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(view: View?, communityTag: CommunityTagBean)
    }

    val data = ArrayList<CommunityTagBean>()
    var clickListener: OnItemClickListener? = null

    fun setItems(list: List<CommunityTagBean>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CommunityTagViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_activated_1, parent, false))

    override fun onBindViewHolder(holder: CommunityTagViewHolder, position: Int) {
        val bean = data[position]
        holder.bind(bean)
        holder.itemView.setOnClickListener(CommunityFirstTagClickListener(this, bean, holder, position))
    }
}
