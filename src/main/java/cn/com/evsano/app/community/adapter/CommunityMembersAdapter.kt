package cn.com.evsano.app.community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.app.community.viewholder.CommunityMembersItemHolder
import cn.com.evsano.im.R
import cn.com.evsano.model.CommunityMemberBean

/** The rows of a community's members; a first page replaces the rows, a later one adds to them. */
class CommunityMembersAdapter : RecyclerView.Adapter<CommunityMembersItemHolder>() {
    interface CommunityItemClickListener {
        fun onItemClick(view: View, data: CommunityMemberBean?, position: Int)
    }

    val data = ArrayList<CommunityMemberBean>()
    var itemClickListener: CommunityItemClickListener? = null

    fun setData(list: List<CommunityMemberBean>?, reset: Boolean) {
        if (reset) data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CommunityMembersItemHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.community_member_item, parent, false), itemClickListener)

    override fun onBindViewHolder(holder: CommunityMembersItemHolder, position: Int) = holder.bind(data[position], position)
}
