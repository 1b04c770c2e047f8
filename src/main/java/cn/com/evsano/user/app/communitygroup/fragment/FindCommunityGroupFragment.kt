package cn.com.evsano.user.app.communitygroup.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.im.R
import cn.com.evsano.user.app.ui.fragment.UserBaseFragment
import com.nio.statistics.NioStats
import com.nio.statistics.StatMap
import com.nio.statistics.helper.RecycleViewExpoCallBack
import io.reactivex.disposables.Disposable
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

/** The communities to find; the rows that came into view when the list stops are reported as exposed. */
class FindCommunityGroupFragment : UserBaseFragment() {
    private val exposure: RecycleViewExpoCallBack = `FindCommunityGroupFragment$3`(this)
    private var recommend: Disposable? = null

    override fun getLayoutId() = R.layout.fragment_find_community_group

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.find_community_list)
        list.layoutManager = LinearLayoutManager(context)
        val rows = com.nio.moments.discover.adapter.DiscRecommendListAdapter()
        list.adapter = rows
        val exposer = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val first = manager.findFirstVisibleItemPosition()
                if (first < 0) return exposure.onExpoReset()
                exposure.onViewsExposed(CopyOnWriteArrayList<Any>((first..manager.findLastVisibleItemPosition()).toList()))
            }
        }
        list.addOnScrollListener(exposer)
        // The communities to find are the recommended ones; those in view are exposed once shown.
        recommend = com.nio.moments.api.MomentsApi.get().getRecommendCommunities().compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
            .subscribe({ rows.setData(it); list.post { exposer.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE) } }, { Timber.w(it) })
    }

    override fun onDestroyView() {
        recommend?.dispose()
        recommend = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun reportExposure(fragment: FindCommunityGroupFragment, exposed: CopyOnWriteArrayList<*>) {
            val context = fragment.context ?: return
            NioStats.trackEvent(context, "clubpage_find_exposure", StatMap().put("positions", exposed.joinToString(",")))
        }
    }
}
