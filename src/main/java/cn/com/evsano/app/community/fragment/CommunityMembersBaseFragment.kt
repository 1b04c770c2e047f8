package cn.com.evsano.app.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.evsano.app.community.adapter.CommunityMembersAdapter
import cn.com.evsano.app.community.viewmodel.CommunityMembersViewModel
import cn.com.evsano.app.community.widget.CommunitySearchBar
import cn.com.evsano.app.community.widget.LoadMoreRecyclerView
import cn.com.evsano.common.base.views.loadingview.LoadingView
import cn.com.evsano.im.R
import cn.com.evsano.model.CommunityGroupBean
import cn.com.evsano.model.CommunityMemberBean

/**
 * A list of a community's members (argument "id"): pull to refresh, load more at the end, a tap shows the member's
 * tip over the row. Subclasses fetch (all members, or those a search finds).
 */
abstract class CommunityMembersBaseFragment : Fragment(), CommunityMembersAdapter.CommunityItemClickListener {
    private lateinit var root: View
    private var popup: PopupWindow? = null
    private var loadMore = false
    val adapter = CommunityMembersAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.community_members_fragment, container, false).also { root = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        initData()
        fetchData(true, false)
    }

    abstract fun fetchData(showLoading: Boolean, hideRefreshing: Boolean)

    open fun initView(view: View) {
        adapter.itemClickListener = this
        recyclerView().adapter = adapter
        swipeRefresh().setOnRefreshListener {
            loadMore = false
            fetchData(false, true)
        }
    }

    open fun initData() {}

    fun communityId(): String? = arguments?.getString("id")
    fun viewModel(): CommunityMembersViewModel? = if (isAdded) ViewModelProvider(this).get(CommunityMembersViewModel::class.java) else null
    fun swipeRefresh(): SwipeRefreshLayout = root.findViewById(R.id.members_refresh)
    fun searchBar(): CommunitySearchBar = root.findViewById(R.id.members_search_bar)
    fun emptyView(): View = root.findViewById(R.id.members_empty)
    fun loadingView(): LoadingView = root.findViewById(R.id.members_loading)
    fun recyclerView(): LoadMoreRecyclerView = root.findViewById(R.id.members_list)
    fun isLoadMore() = loadMore
    fun setLoadMore(value: Boolean) {
        loadMore = value
    }
    fun dataCount() = adapter.itemCount
    fun popupWindow(): PopupWindow? = popup

    /** Shows a page: a first page replaces the rows; no rows at all shows the empty view. */
    fun showMembers(bean: CommunityGroupBean?) {
        loadingView().hideLoading()
        swipeRefresh().isRefreshing = false
        bean ?: return
        adapter.setData(bean.memberList, bean.reset)
        emptyView().visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onItemClick(view: View, data: CommunityMemberBean?, position: Int) {
        data ?: return
        popup?.dismiss()
        val content = TextView(view.context).apply { text = data.name; setPadding(24, 12, 24, 12) }
        popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        content.viewTreeObserver.addOnGlobalLayoutListener(CommunityMembersTipLayoutListener(this, content, view))
        popup!!.showAsDropDown(view)
    }

    /** Puts the tip above the row it is about, centred on it. */
    fun positionTipPopup(popupWindow: PopupWindow, contentView: View, targetView: View) {
        popupWindow.update(targetView, (targetView.width - contentView.width) / 2, -(targetView.height + contentView.height), -1, -1)
    }

    override fun onDestroyView() {
        popup?.dismiss()
        super.onDestroyView()
    }
}
