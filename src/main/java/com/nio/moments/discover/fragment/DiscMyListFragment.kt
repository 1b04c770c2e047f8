package com.nio.moments.discover.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.common.base.views.loadingview.LoadingView
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView
import com.nio.moments.R
import com.nio.moments.discover.adapter.DiscLabelAdapter
import com.nio.moments.discover.viewmodel.DiscCommunityListViewModel
import com.nio.moments.entity.disc.DiscCommunity
import com.nio.moments.event.LoadingPageEvent
import com.nio.statistics.NioStats
import com.nio.statistics.StatMap

/** My communities; in select mode a click returns the community to the caller. */
class DiscMyListFragment : DiscCommunityBaseFragment() {
    val isSelectMode: Boolean get() = arguments?.getBoolean(SELECT_MODE) ?: false
    private val viewModel by lazy { ViewModelProviders.of(this).get(DiscCommunityListViewModel::class.java) }
    private val adapter = DiscLabelAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.moments_discover_circle_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<CommonNavigationBarView>(R.id.navigation_bar).run {
            setTitle(R.string.moments_discover_my_communities)
            setBackListener { requireActivity().onBackPressed() }
        }
        val loadingView = view.findViewById<LoadingView>(R.id.loading_view)
        loadingView.setRefreshListener { viewModel.loadMyCommunities() }
        adapter.setClickListener(DiscMyListClickListener(this))
        view.findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DiscMyListFragment.adapter
        }
        viewModel.communities.observe(viewLifecycleOwner, Observer { adapter.setData(it) })
        viewModel.loadingPageEvent.observe(viewLifecycleOwner, Observer {
            LoadingView.showStatus(loadingView, when (it) { LoadingPageEvent.LOADING -> 0; LoadingPageEvent.ERROR -> 1; LoadingPageEvent.EMPTY -> 3; else -> 2 })
        })
    }

    override fun loadCommunities() = viewModel.loadMyCommunities()

    fun trackCommunityClick(community: DiscCommunity) {
        context?.let { NioStats.trackEvent(it, "CommunityClick", StatMap().add("community_id", community.getId()).add("select", isSelectMode)) }
    }

    companion object {
        const val SELECT_MODE = "select_mode"

        @JvmStatic
        fun newInstance(selectMode: Boolean) = DiscMyListFragment().apply { arguments = Bundle().apply { putBoolean(SELECT_MODE, selectMode) } }
    }
}
