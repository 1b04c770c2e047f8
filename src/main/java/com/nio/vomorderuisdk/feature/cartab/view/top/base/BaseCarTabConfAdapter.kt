package com.nio.vomorderuisdk.feature.cartab.view.top.base

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.niohouse.orderuisdk.R

/** Fills a BaseCarTabConfView with its rows; a tap on a row tells the listener which one, and whether it was "show all". */
class BaseCarTabConfAdapter(private val container: LinearLayout) {
    private var listener: OnConfClickListener? = null

    fun setOnConfClickListener(listener: OnConfClickListener?) {
        this.listener = listener
    }

    fun show(lines: List<String>, maxLines: Int) {
        container.removeAllViews()
        val showAll = lines.size > maxLines
        val shown = if (showAll) lines.subList(0, maxLines) else lines
        shown.forEachIndexed { index, line -> container.addView(row(line, index, false)) }
        if (showAll) container.addView(row(container.context.getString(R.string.app_order_show_all_conf), shown.size, true))
    }

    private fun row(text: String, index: Int, isShowAll: Boolean) = TextView(container.context).apply {
        this.text = text
        setOnClickListener { v -> listener?.onClick(index, isShowAll, v) }
    }

    interface OnConfClickListener {
        fun onClick(index: Int, isDisplayShowAllButton: Boolean, view: View)
    }
}
