package cn.com.evsano.chargingmap.view

import android.widget.TextView
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.chargingmap.service.model.RecommendResource
import cn.com.evsano.common.base.adapter.BaseRecyclerAdapter
import cn.com.evsano.chargingpile.statistics.ResourceListsExpoTrackAction

/**
 * Tracks each recommended resource once when it comes into view in the list ("resourcelistsexpo"), with its
 * position and the sort shown in sortView. A new result (or the screen coming back) tracks again.
 */
class RecommendResourceListExposure(
    private val activity: MapActivity,
    private val list: RecyclerView,
    private val sortView: View
) : LifecycleObserver {
    private val exposed = mutableSetOf<String>()

    fun reset() {
        exposed.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        reset()
        handleScroll(list, 0, 0)
    }

    fun handleScroll(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val items = (recyclerView.adapter as? BaseRecyclerAdapter<*>)?.data ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first < 0) return
        for (index in first..minOf(last, items.size - 1)) {
            val resource = items[index] as? RecommendResource ?: continue
            val id = resource.id ?: continue
            if (exposed.add(id)) {
                ResourceListsExpoTrackAction(resource, index, null, (sortView as? TextView)?.text?.toString(), activity, activity).track()
            }
        }
    }
}
