package cn.com.evsano.redpacket.app.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.redpacket.R

/** The head of a red packet's ranking: the total, this user's credits and rank, the subtitle, opened or not. */
class RedPacketRankTitleHolder(itemView: View, private val onTitleClick: ((Boolean) -> Unit)? = null) : RecyclerView.ViewHolder(itemView) {
    private val amountView: TextView = itemView.findViewById(R.id.red_packet_rank_amount)
    private val creditView: TextView = itemView.findViewById(R.id.red_packet_rank_credit)
    private val rankView: TextView = itemView.findViewById(R.id.red_packet_rank_rank)
    private val subtitleView: TextView = itemView.findViewById(R.id.red_packet_rank_subtitle)
    private var opened = false

    init {
        itemView.setOnClickListener(`RedPacketRankTitleHolder$1`(this))
    }

    fun setRank(rank: Int, show: Boolean): RedPacketRankTitleHolder {
        rankView.visibility = if (show) View.VISIBLE else View.GONE
        rankView.text = itemView.context.getString(R.string.red_packet_rank_text, rank)
        return this
    }

    fun setCreditInfo(amountText: String?, credit: String, showSubtitle: Boolean, enabled: Boolean, subtitle: String?): RedPacketRankTitleHolder {
        amountView.text = amountText
        creditView.text = credit
        creditView.visibility = if (enabled) View.VISIBLE else View.GONE
        subtitleView.visibility = if (showSubtitle && !subtitle.isNullOrEmpty()) View.VISIBLE else View.GONE
        return this
    }

    fun setSubtitle(subtitle: String?): RedPacketRankTitleHolder {
        subtitleView.text = subtitle
        return this
    }

    fun setOpenStatus(enabled: Boolean) {
        opened = enabled
    }

    /** Tells the ranking screen whether the packet this head shows was opened. */
    fun handleTitleClick() {
        onTitleClick?.invoke(opened)
    }
}
