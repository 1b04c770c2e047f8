package cn.com.evsano.redpacket.app.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.redpacket.R
import cn.com.evsano.redpacket.app.common.data.RedPacketTitleData
import cn.com.evsano.redpacket.app.viewholder.RedPacketRankTitleHolder

/** The ranking list of a red packet; its head row is a [RedPacketTitleData]. */
class RedPacketRankAdapter(private val onTitleClick: ((Boolean) -> Unit)? = null) : RecyclerView.Adapter<RedPacketRankTitleHolder>() {
    private val titles = ArrayList<RedPacketTitleData>()

    fun setTitle(title: RedPacketTitleData) {
        titles.clear()
        titles.add(title)
        notifyDataSetChanged()
    }

    override fun getItemCount() = titles.size

    override fun getItemViewType(position: Int) = titles[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RedPacketRankTitleHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.red_packet_rank_title_item, parent, false), onTitleClick)

    override fun onBindViewHolder(holder: RedPacketRankTitleHolder, position: Int) = titles[position].bindHolder(holder)
}
