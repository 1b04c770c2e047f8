package com.nio.vomorderuisdk.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.nio.vomorderuisdk.domain.bean.lovecar.LoveCarItemBean

/** Pages through an article block, three articles a page. */
class ArticlesViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var count = 0

    fun setDataCount(items: List<LoveCarItemBean>?) {
        count = items?.size ?: 0
    }

    fun getDataCount() = count
}
