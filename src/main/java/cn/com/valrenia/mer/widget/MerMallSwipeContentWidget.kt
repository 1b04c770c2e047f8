package cn.com.valrenia.mer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.valrenia.mer.data.bean.common.GoodsData
import com.nio.statistics.NioStats
import com.nio.statistics.StatMap
import com.nio.statistics.helper.RecycleViewExpoCallBack
import java.util.concurrent.CopyOnWriteArrayList

/** A row of goods cards that swipes sideways; the cards that come into view when it stops are reported as seen. */
class MerMallSwipeContentWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private var goods: List<GoodsData> = emptyList()
    private val exposureCallback: RecycleViewExpoCallBack = ManualExposureCallback(this)
    private val exposed = HashSet<Int>()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) reportExposure()
            }
        })
    }

    fun setData(data: List<GoodsData>) {
        goods = data
        exposed.clear()
        exposureCallback.onExpoReset()
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : ViewHolder(MerWaterFallGoodsWidget(parent.context)) {}
            override fun onBindViewHolder(holder: ViewHolder, position: Int) =
                (holder.itemView as MerWaterFallGoodsWidget).setData(goods[position], null)
            override fun getItemCount() = goods.size
        }
    }

    /** The cards now in view that were not reported before. */
    fun reportExposure() {
        val manager = layoutManager as LinearLayoutManager
        val first = manager.findFirstVisibleItemPosition()
        if (first == NO_POSITION) return
        val seen = CopyOnWriteArrayList<Any>()
        for (position in first..manager.findLastVisibleItemPosition()) {
            if (exposed.add(position)) seen.add(goods[position])
        }
        if (seen.isNotEmpty()) exposureCallback.onViewsExposed(seen)
    }

    companion object {
        @JvmStatic
        fun handleExposedItems(widget: MerMallSwipeContentWidget, exposedList: List<Any?>?) {
            exposedList?.filterIsInstance<GoodsData>()?.forEach {
                NioStats.trackEvent(widget.context, "MallMktExpo", StatMap().add("mkt_in_id", it.spuCode).add("mkt_in_title", it.title))
            }
        }
    }
}
