package com.nio.moments.discover

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.config.ServerConfig
import cn.com.evsano.common.base.utils.ToastUtil
import cn.com.evsano.common.base.views.loadingview.LoadingView
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView
import cn.com.evsano.link.DeepLinkManager
import com.nio.moments.MomentsBaseActivity
import com.nio.moments.R
import com.nio.moments.discover.adapter.DiscRecommendListAdapter
import com.nio.moments.discover.viewmodel.DiscCommunityListViewModel
import com.nio.moments.event.LoadingPageEvent

/** The recommended communities; one opens its home page. */
class DiscRecommendListActivity : MomentsBaseActivity() {
    private val viewModel by lazy { ViewModelProviders.of(this).get(DiscCommunityListViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moments_discover_circle_layout)
        findViewById<CommonNavigationBarView>(R.id.navigation_bar).run {
            setTitle(R.string.moments_discover_recommend_title)
            setBackListener(DiscRecommendBackClickListener(this@DiscRecommendListActivity))
        }
        val adapter = DiscRecommendListAdapter()
        adapter.setClickListener(object : DiscRecommendListAdapter.OnItemClickListener {
            override fun onItemClick(community: com.nio.moments.entity.disc.DiscCommunity) {
                DeepLinkManager.open(this@DiscRecommendListActivity, ServerConfig.getBaseUrl() +
                        "/app/homepage/page/community?community_id=" + community.getId() + "&load_js_bridge=true&show_navigator=false")
            }
        })
        findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val loadingView = findViewById<LoadingView>(R.id.loading_view)
        loadingView.setRefreshListener { viewModel.loadRecommendCommunities(true) }
        viewModel.communities.observe(this, Observer { adapter.setData(it) })
        viewModel.loadingPageEvent.observe(this, Observer {
            LoadingView.showStatus(loadingView, when (it) { LoadingPageEvent.LOADING -> 0; LoadingPageEvent.ERROR -> 1; LoadingPageEvent.EMPTY -> 3; else -> 2 })
        })
        viewModel.errorEvent.observe(this, Observer { ToastUtil.show(this, it.message) })
        viewModel.loadRecommendCommunities(true)
    }
}
