package cn.com.evsano.app.community.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.app.community.adapter.CommunityMembersAdapter
import cn.com.evsano.common.widget.HeaderView
import cn.com.evsano.im.R
import cn.com.evsano.model.CommunityMemberBean
import com.bumptech.glide.Glide

/** One member row: avatar, name and role; a tap goes to the adapter's listener. */
class CommunityMembersItemHolder(itemView: View, listener: CommunityMembersAdapter.CommunityItemClickListener?) : RecyclerView.ViewHolder(itemView) {
    var data: CommunityMemberBean? = null
        private set
    var itemPosition = RecyclerView.NO_POSITION
        private set
    private val avatar: HeaderView = itemView.findViewById(R.id.member_avatar)
    private val name: TextView = itemView.findViewById(R.id.member_name)

    init {
        itemView.setOnClickListener(CommunityMembersItemHolderClickListener(this, listener))
    }

    fun bind(member: CommunityMemberBean, position: Int) {
        data = member
        itemPosition = position
        avatar.load(Glide.with(itemView.context), member.avatar, member.name)
        name.text = if (member.role.isNullOrEmpty()) member.name else "${member.name}（${member.role}）"
    }
}
