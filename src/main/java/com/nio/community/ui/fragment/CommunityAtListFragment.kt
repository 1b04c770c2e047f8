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
import com.nio.community.ui.activity.CommunityAtActivity
import io.reactivex.disposables.Disposable
import timber.log.Timber

/** The people the user follows, to mention; a failed load leaves the list empty. */
class CommunityAtListFragment : Fragment(R.layout.community_at_list_fragment) {
    private var load: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = AtUserAdapter { (requireActivity() as CommunityAtActivity).choose(it) }
        view.findViewById<RecyclerView>(R.id.atList).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        load = CommunityApi.get().getAtFollows().compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
            .subscribe({ adapter.setUsers(it.users) }, `CommunityAtListFragment$$Lambda$1`.INSTANCE)
    }

    override fun onDestroyView() {
        load?.dispose()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun handleError(throwable: Throwable) {
            Timber.w(throwable, "loading the people to mention failed")
        }
    }
}
