package cn.com.evsano.chargingmap.view.common

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.map.databinding.UnfinishedOrderlayoutBinding

/** One row of the unfinished-order strip; the binding is null for a view not inflated from unfinished_orderlayout. */
class OderViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: UnfinishedOrderlayoutBinding? = DataBindingUtil.bind(itemView)
}
