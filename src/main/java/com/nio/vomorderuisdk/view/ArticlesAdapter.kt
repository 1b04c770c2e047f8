package com.nio.vomorderuisdk.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import cn.com.evsano.link.DeepLinkManager
import com.nio.vomorderuisdk.domain.bean.lovecar.LoveCarItemBean
import com.niohouse.orderuisdk.R

/** The pages of an article block: one article a page; a tap opens the article and tells the listener its index. */
class ArticlesAdapter(private val context: Context, private val items: List<LoveCarItemBean>,
                      private val block: LoveCarItemBean, private val blockPosition: Int) : PagerAdapter() {
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getCount() = items.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.view_love_car_article, container, false)
        view.findViewById<TextView>(R.id.tv_tittle).text = items[position].title
        view.findViewById<TextView>(R.id.tv_desc).text = items[position].subTitle
        view.setOnClickListener {
            listener?.onItemClick(position)
            DeepLinkManager.open(context, items[position].link)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    interface OnItemClickListener {
        fun onItemClick(postionInner: Int)
    }
}
