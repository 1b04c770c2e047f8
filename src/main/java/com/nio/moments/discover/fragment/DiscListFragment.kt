/*
 * Shows a list of communities in an expandable recycler view and reports page views and community
 * clicks to analytics. The list data, loading events, community data and state come from a view
 * model. onViewCreated sets up the views, starts the load and attaches observers bound to the view
 * lifecycle, so updates stop when the view is destroyed. Listener and observer objects are given
 * this fragment, and its internal and public members are open to them. A flag set in onStop makes
 * the next onStart report the page view again.
 */
package com.nio.moments.discover.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.evsano.common.base.views.loadingview.LoadingView
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView
import cn.com.evsano.common.base.widget.NioProgressDialog
import com.nio.moments.R
import com.nio.moments.discover.adapter.DiscListAdapter
import com.nio.moments.discover.viewmodel.DiscListViewModel
import com.nio.moments.entity.disc.DiscCommunity
import com.nio.moments.event.LoadingPageEvent
import com.nio.moments.expand.recycleview.ExpandableRecyclerView
import com.nio.statistics.NioStats
import com.nio.statistics.StatMap
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DiscListFragment : Fragment() {

    /**
     * The view model is built through the initializer object only when something first reads this
     * property.
     */
    internal val viewModel: DiscListViewModel by lazy(DiscListViewModelInitializer(this@DiscListFragment))
    private lateinit var recyclerView: ExpandableRecyclerView
    internal lateinit var adapter: DiscListAdapter
    internal lateinit var loadingView: LoadingView
    /**
     * Marks that the next onStart should report a page view.
     */
    private var shouldTrackPageView: Boolean = false
    /**
     * Created on the first call to updateProgressDialog and reused after that.
     */
    private var progressDialog: NioProgressDialog? = null

    private fun initView(view: View) {
        view.findViewById<CommonNavigationBarView>(R.id.navigation_bar).run {
            setLineVisibility(false)
            // Back in the navigation bar finishes the whole host activity, not just this fragment.
            setBackListener { requireActivity().finish() }
            setTitle(R.string.moments_discover_circle_title)
        }
        recyclerView = view.findViewById(R.id.recycler_view)
        loadingView = view.findViewById(R.id.loading_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = DiscListAdapter(context)
        // Each listener gets this fragment so it can reach the fragment's members.
        adapter.setOnClickListener(CommunityClickListener(this))
        adapter.setOnChildClickListener(CommunityChildClickListener(this))
        adapter.setDiscClickListener(DiscClickListener(this))
        recyclerView.adapter = adapter
        // Retry in the loading view reruns the load, and the results arrive through the observers
        // set in observeViewModel.
        loadingView.setRefreshListener { viewModel.loadData() }
    }

    private fun updateProgressDialog(show: Boolean) {
        if (progressDialog == null) {
            progressDialog = NioProgressDialog(context)
        }
        progressDialog?.run {
            // Shows or hides only when the wanted state differs from the current one, so repeating
            // the same value does nothing.
            if (show and (!isShowing)) {
                this.show()
            }
            if ((!show) and isShowing) {
                this.hide()
            }
        }
    }

    /**
     * Returns an empty StatMap when the fragment has no context or the community is null.
     */
    private fun buildCommunityStat(community: DiscCommunity?): StatMap {
        context?.let { context ->
            community?.let {
                var stat = StatMap()
                        .add("entry", context.getString(R.string.moments_discover_recommend_title_page))
                        .add("community_id", community.getId())
                        .add("community_name", community.name)
                        .add("community_group_number", community.getGroupNumber())
                val discTags = community.getTags()
                // Only the first tag and its first child are used. Tag "A" with child "B" gives
                // "A/B", and a tag with no children gives "A". The result is sent as a one-element
                // list.
                if (discTags != null && discTags.isNotEmpty()) {
                    val discTag = discTags[0]
                    val type = StringBuilder(discTag.getName())
                    val childList = discTag.getChildren()
                    if (childList?.isNotEmpty() == true) {
                        type.append("/").append(childList[0].getName())
                    }
                    stat.add("community_type", listOf(type.toString()))
                }
                return stat
            }
            return StatMap()
        }
        return StatMap()
    }

    private fun observeViewModel() {
        // The load starts before the observers are attached. LiveData still hands its latest value
        // to an observer once that observer becomes active.
        viewModel.loadData()
        viewModel.getListData().observe(
            viewLifecycleOwner,
            DiscListDataObserver(this)
        )
        // The loading event source may be null, and then no loading status is observed.
        viewModel.getLoadingEvent()?.observe(
            viewLifecycleOwner,
            Observer {
                // Each event maps to a status code for LoadingView, and any other event leaves the
                // view as it is.
                when (it) {
                    LoadingPageEvent.LOADING -> {
                        LoadingView.showStatus(loadingView, 0)
                    }
                    LoadingPageEvent.ERROR -> {
                        LoadingView.showStatus(loadingView, 1)
                    }
                    LoadingPageEvent.EMPTY -> {
                        LoadingView.showStatus(loadingView, 3)
                    }
                    else -> {
                    }
                }
            }
        )
        viewModel.getCommunityData().observe(
            viewLifecycleOwner,
            DiscListCommunityObserver(this)
        )
        viewModel.getStateData().observe(
            viewLifecycleOwner,
            DiscListStateObserver(this)
        )
    }


    /**
     * Reporting errors are printed and swallowed, so they do not escape the lifecycle callbacks
     * that call this.
     */
    private fun trackPageView() {
        try {
            context?.let { context ->
                NioStats.trackEvent(
                    context, "KeyPageView", StatMap().add(
                        "page", context.getString(
                            R.string.moments_discover_circle_title_page
                        )
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Public so click listeners can report a click. Without a context it does nothing, and
     * reporting errors are printed, not thrown.
     */
    fun trackCommunityClick(community: DiscCommunity) {
        context?.let {
            try {
                NioStats.trackEvent(it, "CommunityClick", buildCommunityStat(community))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.moments_discover_circle_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        observeViewModel()
        // This is the first page view report, and later ones come from onStart after a stop.
        trackPageView()
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    override fun onStart() {
        super.onStart()
        // The first start after onViewCreated is skipped because onViewCreated already reported.
        // Only a start that follows onStop reports again.
        if (!shouldTrackPageView) {
            return
        }
        shouldTrackPageView = false
        trackPageView()
    }

    override fun onStop() {
        super.onStop()
        // Report the page view again once the fragment is started after being stopped
        shouldTrackPageView = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Forwards visibility changes to the auto-track helper.
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

}
