package com.nio.vomconfuisdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.vomconfuisdk.feature.conf.OnTabChangeListener

/** The steps of choosing a car as tabs; setting currentTab selects one and tells the listener. */
class TabView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: OnTabChangeListener? = null

    var listSize = 0
        private set

    var currentTab = 0
        set(value) {
            val last = field
            field = value
            for (i in 0 until childCount) getChildAt(i).isSelected = i == value
            listener?.onTabSelected(value, last)
        }

    fun setTabs(titles: List<String>) {
        removeAllViews()
        titles.forEachIndexed { index, title ->
            addView(TextView(context).apply {
                text = title
                setPadding(24, 12, 24, 12)
                setOnClickListener { currentTab = index }
            })
        }
        listSize = titles.size
    }

    fun setOnTabChangeListener(listener: OnTabChangeListener) {
        this.listener = listener
    }

    /** The tabs have no running animation here, so they are always done. */
    fun isAllAnimDone() = true
}
