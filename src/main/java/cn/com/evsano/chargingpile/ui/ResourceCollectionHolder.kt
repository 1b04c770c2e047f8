package cn.com.evsano.chargingpile.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import cn.com.evsano.chargingmap.view.MarkerManager
import cn.com.evsano.common.base.adapter.BaseRecyclerViewHolder
import cn.com.evsano.map.R

/** A collected resource's row: its name and distance; a tap goes to the item listener. */
class ResourceCollectionHolder(context: Context, layoutId: Int, private val itemClickListener: OnItemClickListener?) :
    BaseRecyclerViewHolder<ItemData<MarkerManager.MarkerData>>(context, layoutId) {
    interface OnItemClickListener {
        fun onItemClick(data: MarkerManager.MarkerData)
    }

    @JvmField
    var item: ItemData<MarkerManager.MarkerData>? = null

    override fun createCopy() = ResourceCollectionHolder(mContext, layoutId, itemClickListener)

    override fun initViews() {
        itemView.setOnClickListener(`ResourceCollectionHolder$1`(this))
    }

    override fun bindData(position: Int, data: ItemData<MarkerManager.MarkerData>, viewType: Int, group: ViewGroup) {
        item = data
        itemView.findViewById<TextView>(R.id.collection_name).text = data.getData().name
        itemView.findViewById<TextView>(R.id.collection_distance).text = data.getData().distance
    }

    companion object {
        @JvmStatic
        fun getItemClickListener(holder: ResourceCollectionHolder) = holder.itemClickListener
    }
}
