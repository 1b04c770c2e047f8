/*
 * Callbacks for tapping or deleting a route collection item; the item may be null.
 */
package cn.com.evsano.chargingmap.adapter

import cn.com.evsano.chargingmap.data.RouteCollectionItemData

interface RouteCollectionItemClickListener {
    fun onItemClick(item: RouteCollectionItemData?)
    fun onItemDelete(item: RouteCollectionItemData?)
}
