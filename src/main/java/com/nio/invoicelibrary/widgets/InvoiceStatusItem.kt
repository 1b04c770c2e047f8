package com.nio.invoicelibrary.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** The invoice's status row: the status, when it was issued, and with mode 1 a link to view the invoice. */
class InvoiceStatusItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val statusView = TextView(context)
    val timeView = TextView(context)
    val viewLink = TextView(context).apply { text = "查看发票 >" }

    init {
        orientation = VERTICAL
        addView(statusView)
        addView(timeView)
        addView(viewLink)
    }

    fun initData(status: String?, time: String?, mode: Int) {
        statusView.text = status
        timeView.text = time
        timeView.visibility = if (time.isNullOrEmpty()) GONE else VISIBLE
        viewLink.visibility = if (mode == 1) VISIBLE else GONE
    }

    fun initData(status: String?, mode: Int) = initData(status, null, mode)
}
