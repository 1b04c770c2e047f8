package com.nio.so.commonlib.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.so.commonlib.R

/**
 * Holds a page's content and shows its loading state over it: 10 loading, 11 content, 12 empty, 13 error,
 * 14 no network. A tap on the error or no-network notice asks the reload listener to load again.
 */
class LoadDataLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface OnReloadListener {
        fun onReload(v: View, status: Int)
    }

    private val notice = TextView(context).apply { gravity = Gravity.CENTER; visibility = GONE }
    private var listener: OnReloadListener? = null
    var status = 11
        private set

    init {
        notice.setOnClickListener { v -> listener?.onReload(v, status) }
    }

    fun setOnReloadListener(listener: OnReloadListener) {
        this.listener = listener
    }

    fun setStatus(status: Int) {
        this.status = status
        if (notice.parent == null) addView(notice, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val text = when (status) {
            10 -> R.string.so_cmn_loading
            12 -> R.string.so_cmn_empty
            13 -> R.string.so_cmn_exception_load_fail
            14 -> R.string.so_cmn_exception_network_error
            else -> 0
        }
        for (i in 0 until childCount) getChildAt(i).let { if (it !== notice) it.visibility = if (text == 0) VISIBLE else GONE }
        notice.visibility = if (text == 0) GONE else VISIBLE
        if (text != 0) notice.setText(text)
    }
}

/** One line of a detail: a name on the left and its content on the right. */
class DetailItemInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val name = TextView(context)
    private val content = TextView(context).apply { gravity = Gravity.END }

    init {
        addView(name, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(content, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.DetailItemInfoView)
            name.text = ta.getString(R.styleable.DetailItemInfoView_so_detail_item_left_tv_name)
            content.text = ta.getString(R.styleable.DetailItemInfoView_so_detail_item_right_tv_content)
            ta.recycle()
        }
    }

    fun setContent(text: String?) {
        content.text = text
    }

    fun getContent(): String = content.text.toString()
}

/** An expandable list that shows all its rows inside a scrolling page. */
class NoScrollExpandableListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ExpandableListView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
