/*
 * Handles taps and deletes on route collection items for its fragment. A tap logs a tracking
 * event, marks the item as selected, and opens RoutePlanningActivity for a result with the item as
 * a Serializable extra. A delete only marks the selection.
 */
package cn.com.evsano.chargingmap.ui.fragment

import android.content.Intent

import cn.com.evsano.chargingmap.adapter.RouteCollectionItemClickListener
import cn.com.evsano.chargingmap.data.RouteCollectionItemData
import cn.com.evsano.chargingpile.RoutePlanningActivity
import cn.com.evsano.chargingpile.statistics.TrackActionTools

import java.io.Serializable

class RouteCollectionClickListener(private val fragment: RouteCollectionFragment) : RouteCollectionItemClickListener {
    override fun onItemClick(data: RouteCollectionItemData?) {
        // A tap on a null item is ignored, but a delete passes null on to setSelectedItem.
        if (data == null) {
            return
        }
        TrackActionTools.trackRouteCollectionItemClick(fragment.context)
        val intent = Intent(fragment.activity, RoutePlanningActivity::class.java)
        intent.putExtra("key_route_collectied_item", data as Serializable)
        fragment.setSelectedItem(data)
        // Request code 912 marks this launch when the fragment receives the result.
        fragment.startActivityForResult(
            intent,
            912
        )
    }

    override fun onItemDelete(data: RouteCollectionItemData?) {
        fragment.setSelectedItem(data)
    }

}
