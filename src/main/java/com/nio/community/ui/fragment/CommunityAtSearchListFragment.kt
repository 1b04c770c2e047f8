package com.nio.community.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.Rx2Helper
import com.nio.community.R
import com.nio.community.api.CommunityApi
import com.nio.community.common.adapter.AtUserAdapter
import com.nio.community.common.model.AtSuggestion
import com.nio.community.ui.activity.CommunityAtActivity
import io.reactivex.disposables.Disposable

/** The people found for the typed keyword; each new keyword replaces the search before it. */
class CommunityAtSearchListFragment : Fragment(R.layout.community_at_list_fragment) {
    private val adapter = AtUserAdapter { (requireActivity() as CommunityAtActivity).choose(it) }
    private var search: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.atList).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = this@CommunityAtSearchListFragment.adapter
        }
        (requireActivity() as CommunityAtActivity).keyword.observe(viewLifecycleOwner, `CommunityAtSearchListFragment$$Lambda$1`(this))
    }

    fun onKeywordChanged(keyword: String) {
        search?.dispose()
        if (keyword.isEmpty()) return
        search = CommunityApi.get().searchAtUsers(keyword).compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
            .subscribe(`CommunityAtSearchListFragment$$Lambda$7`(this)) { adapter.setUsers(emptyList()) }
    }

    fun onSuggestionLoaded(suggestion: AtSuggestion) {
        adapter.setUsers(suggestion.users)
    }

    override fun onDestroyView() {
        search?.dispose()
        super.onDestroyView()
    }
}
