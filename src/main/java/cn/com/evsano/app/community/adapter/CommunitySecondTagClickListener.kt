package cn.com.evsano.app.community.adapter

import android.view.View
import cn.com.evsano.app.community.viewholder.CommunitySecondTagViewHolder
import cn.com.evsano.model.CommunityTagBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/** Click on one second-level tag row, bound with the row's item and position. */
class CommunitySecondTagClickListener(
    private val adapter: CommunitySecondTagAdapter,
    private val bean: CommunityTagBean,
    private val holder: CommunitySecondTagViewHolder,
    private val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.clickListener?.onItemClick(holder.itemView, bean)
        adapter.notifyItemChanged(position)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
