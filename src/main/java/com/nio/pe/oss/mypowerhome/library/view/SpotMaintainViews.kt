package com.nio.pe.oss.mypowerhome.library.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.pe.oss.mypowerhome.library.model.SpotMainItemInfo
import com.nio.pe.oss.mypowerhome.library.model.SpotMaintainOrder

/** What the repair progress asks of its screen. */
interface SpotMaintainProgressDelegate {
    /** Shows the whole progress, or only the latest step again. */
    fun toggleOrderDetail()
}

/** A section of a repair order: one "title  value" row per item, with its detail line below. */
class SpotMaintainOrderListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun setItems(items: List<SpotMainItemInfo>) {
        removeAllViews()
        for (item in items) {
            addView(TextView(context).apply { text = "${item.title ?: ""}  ${item.value ?: ""}" })
            item.detail?.let { detail -> addView(TextView(context).apply { text = detail }) }
        }
    }
}

/** The repair's progress: the latest step, or all steps when the order's detail is open; a tap toggles it. */
class SpotMaintainProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var delegate: SpotMaintainProgressDelegate? = null

    init {
        orientation = VERTICAL
        setOnClickListener { delegate?.toggleOrderDetail() }
    }

    fun setDelegate(delegate: SpotMaintainProgressDelegate) {
        this.delegate = delegate
    }

    fun setOrderDetail(order: SpotMaintainOrder) {
        removeAllViews()
        val steps = order.progressList.orEmpty()
        val shown = if (order.isDetailOpen == true) steps else steps.take(1)
        for (step in shown) addView(TextView(context).apply { text = "${step.time ?: ""}  ${step.title ?: ""}" })
        if (steps.size > 1) addView(TextView(context).apply { text = if (order.isDetailOpen == true) "收起" else "查看全部进度" })
    }
}
