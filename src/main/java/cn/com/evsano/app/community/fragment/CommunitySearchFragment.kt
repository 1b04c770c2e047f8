/*
 * Member-search screen built on the shared members fragment. It shows the search bar with the
 * keyboard open and routes editor, refresh and load-more events to helper listeners. It fetches
 * members for the trimmed keyword and observes the view model's members LiveData for results.
 */
package cn.com.evsano.app.community.fragment

import android.os.Bundle
import android.view.View

class CommunitySearchFragment : CommunityMembersBaseFragment() {

    var keyword: String? = null

    companion object {
        /**
         * page lives in the companion object, so every instance of this fragment shares one value,
         * and setPage changes it for all of them.
         */
        private var page = 0

        private var pageSize = 20

        fun setPage(value: Int) {
            this.page = value
        }

        /**
         * The community id is stored under the "id" argument key.
         */
        fun newInstance(id: String?): CommunitySearchFragment {
            val fragment = CommunitySearchFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun fetchData(showLoading: Boolean, hideRefreshing: Boolean) {
        if (showLoading && dataCount() == 0) {
        }

        if (hideRefreshing) {
            // This is scheduled before the keyword check, so it is posted even when no fetch
            // follows.
            swipeRefresh().postDelayed(CommunitySearchFetchRunnable(this), 1000)
        }

        // A null or whitespace-only keyword, such as "  ", trims to empty and returns without
        // fetching.
        val keyword = keyword?.trim().orEmpty()
        if (keyword.isEmpty()) {
            return
        }

        // Each call requests pageSize 20 at the shared page value.
        viewModel()?.fetchMembers(communityId(), keyword, page, pageSize, showLoading, isLoadMore())
    }

    override fun initView(view: View) {
        super.initView(view)

        // Search starts with the search bar visible and the empty view hidden.
        searchBar().visibility = View.VISIBLE
        emptyView().visibility = View.GONE

        searchBar().let {
            it.editText.requestFocus()

            it.setIsShowInputMethod(true)
            it.setOnEditorActionListener(CommunitySearchEditorActionListener(this))
        }
        loadingView().setRefreshListener(CommunitySearchRefreshListener(this))

        recyclerView().setOnLoadingListener(CommunitySearchLoadingListener(this))

    }

    override fun initData() {
        super.initData()

        // Observes with the fragment as lifecycle owner, so results are delivered only while the
        // fragment is active.
        viewModel()?.membersLiveData()?.observe(this, CommunitySearchDataObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
