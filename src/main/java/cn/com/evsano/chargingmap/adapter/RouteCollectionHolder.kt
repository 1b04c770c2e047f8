package cn.com.evsano.chargingmap.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import cn.com.evsano.chargingmap.data.RouteCollectionItemData
import cn.com.evsano.common.base.adapter.BaseRecyclerViewHolder
import cn.com.evsano.map.R

/** One collected route: a tap opens it, a long press picks it for the delete menu. */
class RouteCollectionHolder(
    context: Context,
    viewType: Int,
    private val listener: RouteCollectionItemClickListener
) : BaseRecyclerViewHolder<RouteCollectionItemData>(context, viewType) {

    private var startView: TextView? = null
    private var endView: TextView? = null
    private var item: RouteCollectionItemData? = null

    override fun getLayoutId(): Int = R.layout.chargingmap_route_collection_item

    override fun createCopy(): BaseRecyclerViewHolder<*> = RouteCollectionHolder(mContext, layoutId, listener)

    override fun initViews() {
        startView = itemView.findViewById(R.id.route_collection_start)
        endView = itemView.findViewById(R.id.route_collection_end)
        itemView.setOnClickListener { item?.let { listener.onItemClick(it) } }
        // false: the long press goes on to open the context menu of the list
        itemView.setOnLongClickListener {
            item?.let { listener.onItemDelete(it) }
            false
        }
    }

    override fun bindData(position: Int, data: RouteCollectionItemData, viewType: Int, group: ViewGroup) {
        item = data
        startView?.text = data.startName
        endView?.text = data.endName
    }
}
