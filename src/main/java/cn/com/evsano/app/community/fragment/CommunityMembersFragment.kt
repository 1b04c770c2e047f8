package cn.com.evsano.app.community.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import cn.com.evsano.model.CommunityGroupBean

/** All members of the community, page by page. */
class CommunityMembersFragment : CommunityMembersBaseFragment() {
    private var page = 0
    private var shownMembers: CommunityGroupBean? = null

    override fun fetchData(showLoading: Boolean, hideRefreshing: Boolean) {
        if (hideRefreshing) swipeRefresh().postDelayed(CommunityMembersFetchRunnable(this), 1000)
        page = if (isLoadMore()) dataCount() / PAGE_SIZE else 0
        if (showLoading) loadingView().showLoading()
        viewModel()?.fetchMembers(communityId(), null, page, PAGE_SIZE, showLoading, isLoadMore())
    }

    override fun initView(view: View) {
        super.initView(view)
        searchBar().visibility = View.GONE
        recyclerView().setOnLoadingListener {
            setLoadMore(true)
            fetchData(false, false)
        }
    }

    override fun initData() {
        viewModel()?.membersLiveData()?.observe(viewLifecycleOwner, Observer<CommunityGroupBean> {
            if (it !== shownMembers) {
                shownMembers = it
                showMembers(it)
            }
        })
    }

    companion object {
        private const val PAGE_SIZE = 20

        fun newInstance(id: String?) = CommunityMembersFragment().apply { arguments = Bundle().apply { putString("id", id) } }
    }
}
