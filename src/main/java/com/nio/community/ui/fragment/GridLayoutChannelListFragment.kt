package com.nio.community.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.Rx2Helper
import com.nio.community.R
import com.nio.community.api.CommunityApi
import com.nio.community.common.model.ChannelItem
import com.nio.statistics.NioStats
import com.nio.statistics.StatMap
import com.nio.statistics.helper.RecycleViewExpoCallBack
import io.reactivex.disposables.Disposable
import java.util.concurrent.CopyOnWriteArrayList

/** The community's channels, two a row; the channels in view are reported as exposed once loaded and whenever the grid stops. */
class GridLayoutChannelListFragment : Fragment(R.layout.community_at_list_fragment) {
    private val loader = Loader()
    private val exposure: RecycleViewExpoCallBack = `GridLayoutChannelListFragment$1`(this)
    private var channels: List<ChannelItem> = emptyList()

    /** The channel list's load; exposures seen while it runs are not reported. */
    inner class Loader {
        var isLoading = false
            private set
        private var call: Disposable? = null

        fun load(list: RecyclerView) {
            isLoading = true
            call = CommunityApi.get().getChannels().compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
                .doFinally { isLoading = false }
                .subscribe({
                    channels = it
                    list.adapter?.notifyDataSetChanged()
                    list.post { exposeVisible(list) }
                }, {
                    channels = emptyList()
                    list.adapter?.notifyDataSetChanged()
                    Log.w("GridChannelList", "Channel list request failed", it)
                })
        }

        fun cancel() = call?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.atList)
        list.layoutManager = GridLayoutManager(context, 2)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = channels.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = channels[position].name
            }
        }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) exposeVisible(recyclerView)
            }
        })
        loader.load(list)
    }

    private fun exposeVisible(list: RecyclerView) {
        val manager = list.layoutManager as GridLayoutManager
        val first = manager.findFirstVisibleItemPosition()
        if (first < 0) return exposure.onExpoReset()
        exposure.onViewsExposed(CopyOnWriteArrayList<Any>((first..manager.findLastVisibleItemPosition()).map { channels[it].channelId }))
    }

    override fun onDestroyView() {
        loader.cancel()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun getLoader(fragment: GridLayoutChannelListFragment) = fragment.loader

        @JvmStatic
        fun reportExposure(fragment: GridLayoutChannelListFragment, exposed: CopyOnWriteArrayList<*>) {
            val context = fragment.context ?: return
            NioStats.trackEvent(context, "channel_list_exposure", StatMap().put("channel_ids", exposed.joinToString(",")))
        }
    }
}
