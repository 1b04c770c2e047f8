package com.nio.moments.discover.fragment

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.evsano.base.config.ServerConfig
import cn.com.evsano.common.base.views.loadingview.LoadingView
import cn.com.evsano.link.DeepLinkManager
import com.nio.moments.discover.DiscRecommendListActivity
import com.nio.moments.discover.adapter.DiscListAdapter
import com.nio.moments.discover.viewmodel.DiscListViewModel
import com.nio.moments.entity.disc.DiscCommunity
import com.nio.moments.entity.disc.DiscTag
import com.nio.moments.inter.IDiscClickListener

/** The list's view model is its activity's, which shows the screens that the list asks for. */
internal class DiscListViewModelInitializer(private val fragment: DiscListFragment) : () -> DiscListViewModel {
    override fun invoke(): DiscListViewModel = ViewModelProviders.of(fragment.requireActivity()).get(DiscListViewModel::class.java)
}

internal class CommunityClickListener(private val fragment: DiscListFragment) : DiscListAdapter.OnClickListener {
    override fun onTagClick(tag: DiscTag) = fragment.viewModel.selectTag(tag)

    /** The screen's caller may ask for a community to be picked ("select_mode"). */
    override fun onMyCommunitiesClick() =
        fragment.viewModel.showMyCommunities(fragment.requireActivity().intent.getBooleanExtra(DiscMyListFragment.SELECT_MODE, false))

    override fun onRecommendClick() = fragment.startActivity(Intent(fragment.requireContext(), DiscRecommendListActivity::class.java))
}

internal class CommunityChildClickListener(private val fragment: DiscListFragment) : DiscListAdapter.OnChildClickListener {
    override fun onChildClick(tag: DiscTag) = fragment.viewModel.selectTag(tag)
}

/** A community opens its home page. */
internal class DiscClickListener(private val fragment: DiscListFragment) : IDiscClickListener {
    override fun onCommunityChildClick(discCommunity: DiscCommunity?) {
    }

    override fun onCommunityClick(discCommunity: DiscCommunity?) {
        discCommunity ?: return
        DeepLinkManager.open(fragment.context, ServerConfig.getBaseUrl() + "/app/homepage/page/community?community_id=" +
                discCommunity.getId() + "&load_js_bridge=true&show_navigator=false")
        fragment.trackCommunityClick(discCommunity)
    }
}

/** The loaded categories are shown and the loading view hidden (an empty list then shows its own state). */
internal class DiscListDataObserver(private val fragment: DiscListFragment) : Observer<List<DiscTag>> {
    override fun onChanged(tags: List<DiscTag>?) {
        fragment.adapter.setTags(tags.orEmpty())
        LoadingView.showStatus(fragment.loadingView, 2)
    }
}

internal class DiscListCommunityObserver(private val fragment: DiscListFragment) : Observer<List<DiscCommunity>> {
    override fun onChanged(communities: List<DiscCommunity>?) = fragment.adapter.setCommunities(communities.orEmpty())
}

internal class DiscListStateObserver(private val fragment: DiscListFragment) : Observer<DiscTag> {
    override fun onChanged(tag: DiscTag?) = fragment.adapter.setSelectedTag(tag)
}
