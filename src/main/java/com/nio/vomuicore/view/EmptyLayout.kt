package com.nio.vomuicore.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.nio.vomuicore.R

/** A page's state in place of its content: hidden (NONE), or the server failed (PORT_ERROR), when a tap loads again. */
class EmptyLayout(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    enum class Status { NONE, PORT_ERROR }

    private var onRefresh: (() -> Unit)? = null

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefresh = listener
        setOnClickListener { onRefresh?.invoke() }
    }

    fun setStatus(status: Status) {
        visibility = if (status == Status.NONE) GONE else VISIBLE
        if (status == Status.PORT_ERROR) setText(R.string.vom_empty_port_error)
    }
}
