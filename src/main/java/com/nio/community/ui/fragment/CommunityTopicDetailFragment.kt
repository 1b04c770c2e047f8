package com.nio.community.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.common.base.views.loadingview.LoadingView
import cn.com.evsano.share.DefaultOnItemClickListener
import cn.com.evsano.share.data.ShareItemBean
import com.google.android.material.appbar.AppBarLayout
import com.nio.community.R
import com.nio.community.api.CommunityApi
import com.nio.community.common.model.TopicDetail
import com.nio.statistics.StatMap
import io.reactivex.disposables.Disposable

/**
 * A topic's page: name and description over two tabs, its hot and its newest posts (a tab change is tracked); the
 * title shows in the bar as the header scrolls away; "share" offers the system's share screen. A failed load retries
 * on a tap.
 */
class CommunityTopicDetailFragment : Fragment(R.layout.community_topic_detail_fragment) {
    private val statMap = StatMap()
    private var detail: TopicDetail? = null
    private var load: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        statMap.append("topic_id", arguments?.get(EXTRA_TOPIC_ID)?.toString())
        view.findViewById<LoadingView>(R.id.topicLoading).setRefreshListener(`CommunityTopicDetailFragment$$Lambda$4`(this))
        view.findViewById<AppBarLayout>(R.id.topicAppBar).addOnOffsetChangedListener(`CommunityTopicDetailFragment$$Lambda$6`(this))
        view.findViewById<ViewPager>(R.id.topicPager).addOnPageChangeListener(`CommunityTopicDetailFragment$3`(this))
        view.findViewById<View>(R.id.topicShare).setOnClickListener { showShareSheet() }
        reloadData()
    }

    fun reloadData() {
        val view = view ?: return
        view.findViewById<LoadingView>(R.id.topicLoading).showLoading()
        load?.dispose()
        load = CommunityApi.get().getTopicDetail(arguments?.get(EXTRA_TOPIC_ID)?.toString().orEmpty())
            .compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
            .subscribe({ show(it) }) { view.findViewById<LoadingView>(R.id.topicLoading).showError() }
    }

    private fun show(topic: TopicDetail) {
        detail = topic
        val view = requireView()
        view.findViewById<TextView>(R.id.topicName).text = "#" + topic.name + "#"
        view.findViewById<TextView>(R.id.topicTitle).text = "#" + topic.name + "#"
        view.findViewById<TextView>(R.id.topicDescription).text = topic.description
        val pages = listOf(topic.hotPosts.orEmpty(), topic.newPosts.orEmpty())
        view.findViewById<ViewPager>(R.id.topicPager).adapter = object : PagerAdapter() {
            override fun getCount() = pages.size

            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = LinearLayout(container.context).apply { orientation = LinearLayout.VERTICAL }
                pages[position].forEach { title -> page.addView(TextView(container.context).apply { text = title; setPadding(32, 24, 32, 24) }) }
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        view.findViewById<LoadingView>(R.id.topicLoading).hideLoading()
    }

    /** The bar's title fades in as the header scrolls away. */
    fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val range = appBarLayout.totalScrollRange
        view?.findViewById<TextView>(R.id.topicTitle)?.alpha = if (range == 0) 0f else -offset.toFloat() / range
    }

    private fun showShareSheet() {
        val activity = activity ?: return
        val listener: DefaultOnItemClickListener.OnClickListener = `CommunityTopicDetailFragment$5`(this)
        val dialog = Dialog(activity)
        val sheet = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        listOf(ShareItemBean(R.drawable.circle_share_system_icon, getString(R.string.community_share_system))).forEachIndexed { index, item ->
            sheet.addView(TextView(activity).apply {
                text = item.title
                setCompoundDrawablesWithIntrinsicBounds(item.imageResource ?: 0, 0, 0, 0)
                setPadding(32, 24, 32, 24)
                setOnClickListener {
                    dialog.dismiss()
                    listener.onItemClick(index, item)
                }
            })
        }
        dialog.setContentView(sheet)
        dialog.show()
    }

    override fun onDestroyView() {
        load?.dispose()
        super.onDestroyView()
    }

    companion object {
        const val EXTRA_TOPIC_ID = "topic_id"

        @JvmStatic
        fun getStatMap(fragment: CommunityTopicDetailFragment) = fragment.statMap

        /** The topic's name and link through the system's share screen. */
        @JvmStatic
        fun shareToSystem(fragment: CommunityTopicDetailFragment, item: ShareItemBean) {
            val topic = fragment.detail ?: return
            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, listOfNotNull("#" + topic.name + "#", topic.shareUrl).joinToString("\n"))
            fragment.startActivity(Intent.createChooser(send, item.title))
        }
    }
}
