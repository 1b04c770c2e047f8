package cn.com.evsano.chargingpile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.chargingmap.ui.MapUiApi
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
import io.reactivex.disposables.Disposable

/** A charger's comments, pulled down to refresh; back leaves the screen. */
class ChargerCommentFragment : Fragment() {
    private val adapter = ChargerCommentAdapter(object : ChargerCommentAdapter.Listener {
        override fun onFullCommentClick() = showAllComments()
    })
    private var disposable: Disposable? = null
    private lateinit var refreshLayout: SwipeRefreshLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.charging_pile_fragment_charger_comment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.comment_back).setOnClickListener(ChargerCommentBackListener(this))
        refreshLayout = view.findViewById(R.id.comment_refresh)
        refreshLayout.setOnRefreshListener(ChargerCommentRefreshListener(this))
        view.findViewById<RecyclerView>(R.id.comment_list).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        refresh(false, false)
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    /** Loads the comments again; [pulled] when the user pulled the list, [more] for the next page. */
    fun refresh(pulled: Boolean, more: Boolean) {
        val id = arguments?.getString(ARG_RESOURCE_ID) ?: return
        refreshLayout.isRefreshing = pulled
        disposable?.dispose()
        disposable = NIONetwork.getInstance().create(MapUiApi::class.java).getComments(id)
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterResult())
            .subscribe({
                adapter.setComments(it.comments)
                if (more) adapter.showAll()
                refreshLayout.isRefreshing = false
            }, { refreshLayout.isRefreshing = false })
    }

    private fun showAllComments() {
        adapter.showAll()
    }

    companion object {
        const val ARG_RESOURCE_ID = "resource_id"
    }
}
