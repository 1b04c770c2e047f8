/*
 * Recycler adapter for route collection items that registers a single holder type, tagged 911,
 * which is given the click listener.
 */
package cn.com.evsano.chargingmap.adapter

import android.content.Context
import cn.com.evsano.chargingmap.data.RouteCollectionItemData
import cn.com.evsano.common.base.adapter.BaseRecyclerAdapter

class RouteCollectionAdapter(context: Context, listener: RouteCollectionItemClickListener) :
    BaseRecyclerAdapter<RouteCollectionItemData>(context) {
    init {
        addHolder(RouteCollectionHolder(context, 911, listener))
    }
}
