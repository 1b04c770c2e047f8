/*
 * Click handler for one first-level tag row. Tapping a tag that is already selected is only
 * recorded for analytics. Any other tap is passed to the adapter's item listener, if one is set.
 */
package cn.com.evsano.app.community.adapter

import android.view.View
import cn.com.evsano.app.community.viewholder.CommunityTagViewHolder
import cn.com.evsano.model.CommunityTagBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CommunityFirstTagClickListener(
    private val adapter: CommunityFirstTagAdapter,
    private val bean: CommunityTagBean,
    private val holder: CommunityTagViewHolder,
    private val position: Int) : View.OnClickListener {


    @SensorsDataInstrumented
    override fun onClick(v: View?) {

        // A selected tag returns early, so re-tapping the current tag never reaches the adapter's
        // listener.
        if (bean.isSelected) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)

            return
        }

        // Reads the item from the adapter's data at the position captured at bind time, not from
        // the bound bean.
        adapter.clickListener?.onItemClick(holder.itemView, adapter.data[position])
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
